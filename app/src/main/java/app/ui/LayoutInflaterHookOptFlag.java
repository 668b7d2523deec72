/*
 * Lazy initializer that reads layoutinfalter_hook_opt from the ab_repo_cold_boot Keva repository,
 * passing 0 as the default.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutInflaterHookOptFlag extends Lambda implements Function0 {
  public LayoutInflaterHookOptFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return Keva.getRepo("ab_repo_cold_boot").getInt("layoutinfalter_hook_opt", 0);
  }
}
