/*
 * Kotlin zero-argument function that builds a new default Gson on each call; GsonUtils uses it as
 * its lazy initializer.
 */
package app.ui;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonFactory extends Lambda implements Function0 {
  public GsonFactory() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new Gson();
  }
}
