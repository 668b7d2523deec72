/*
 * Kotlin property reference that casts its argument to CarouselBottomFuncStates and returns the
 * relayoutByChangeCameraSpec field, whose getter signature declares a CameraRatio type.
 */
package app.ui;

public final class RelayoutByChangeCameraSpecProperty extends PropertyReference1Impl {
    public static final RelayoutByChangeCameraSpecProperty INSTANCE = new RelayoutByChangeCameraSpecProperty();

    public RelayoutByChangeCameraSpecProperty() {
        super(CarouselBottomFuncStates.class, "relayoutByChangeCameraSpec", "getRelayoutByChangeCameraSpec()Lcom/ss/android/ugc/aweme/shortvideo/util/CameraRatio;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CarouselBottomFuncStates) obj).relayoutByChangeCameraSpec;
    }
}
