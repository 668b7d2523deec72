/*
 * A no-argument Kotlin function that produces a fresh DecorationEditLogData, built with null
 * arguments, on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateEmptyBulletinAction extends Lambda implements Function0 {

  public CreateEmptyBulletinAction() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new DecorationEditLogData(null, null, null, 15);
  }
}
