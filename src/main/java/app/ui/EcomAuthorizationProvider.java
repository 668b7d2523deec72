/*
 * Initializer for EcomAuthorizationFlag.ecomLazy: Boolean true only when enable_ecom_authorization
 * reads 1; any other value or an exception gives false, matching the flag's direct-read path.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class EcomAuthorizationProvider extends _0mlQ implements Function0 {
  public EcomAuthorizationProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    boolean result = false;
    try {
      if (D90OptionalBoolean.provider().getIntValue("enable_ecom_authorization", 0, true) == 1) {
        return true;
      }
    } catch (Exception ignored) {
    }
    return (result);
  }
}
