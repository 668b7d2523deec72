/*
 * Holds ecom_smart_check_event_setting in a DeferredValue2 built from EcomSmartCheckEventSetting.
 */
package app.ui;

    public final class EcomSmartCheckEventHolder {
    public static final DeferredValue2 ecomSmartCheckEventSetting;

    static {
        ecomSmartCheckEventSetting = LazyFactory2.lazy(new EcomSmartCheckEventSetting());
    }
}
