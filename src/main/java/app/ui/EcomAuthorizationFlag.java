/*
 * With ConfigHostWarmupService enabled the answer comes from ecomLazy, computed once; otherwise
 * enable_ecom_authorization is read again on every call.
 */
package app.ui;

public final class EcomAuthorizationFlag {
  public static final DeferredValue2<Object> ecomLazy =
      LazyFactory2.createLazy(new EcomAuthorizationProvider());

  public static boolean isEcomAuthorizationEnabled() {
    boolean result = false;
    if (ConfigHostWarmupService.isEnabled()) {
      return (boolean) ecomLazy.getValue();
    }
    try {
      // Only exactly 1 gives true; an exception from the read is swallowed and the method returns
      // false.
      if (D90OptionalBoolean.provider().getIntValue("enable_ecom_authorization", 0, true) == 1) {
        return true;
      }
    } catch (Exception ignored) {
    }

    return result;
  }
}
