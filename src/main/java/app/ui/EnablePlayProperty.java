/*
 * Singleton property reference that reads enablePlay from a CameraPlayerDataState; get throws
 * ClassCastException for any other receiver type.
 */
package app.ui;

public final class EnablePlayProperty extends PropertyReference {

    public static final EnablePlayProperty INSTANCE = new EnablePlayProperty();

    public EnablePlayProperty() {
        super(CameraPlayerDataState.class, "enablePlay", "getEnablePlay()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CameraPlayerDataState) receiver).enablePlay;
    }
}
