/*
 * Wraps a fragment in a no-argument Kotlin function that returns that fragment's default view
 * model provider factory on each call.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactorySupplier extends Lambda implements Function0 {
  public final Fragment fragment;

  public FragmentViewModelFactorySupplier(Fragment fragment) {
    // Arity 0 matches the no-argument invoke of Function0.
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    return this.fragment.getDefaultViewModelProviderFactory();
  }
}
