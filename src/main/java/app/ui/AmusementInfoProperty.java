/*
 * Property reference, shared as INSTANCE, that reads the amusementInfo field of a
 * PoiAmusementBannerVMState.
 */
package app.ui;

public final class AmusementInfoProperty extends PropertyRefBase {
    public static final AmusementInfoProperty INSTANCE = new AmusementInfoProperty();

    public AmusementInfoProperty() {
        super(PoiAmusementBannerVMState.class, "amusementInfo", "getAmusementInfo()Lcom/ss/android/ugc/aweme/poi/uiwidget/banner/AmusementInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; any other argument type throws ClassCastException.
        return ((PoiAmusementBannerVMState) obj).amusementInfo;
    }
}
