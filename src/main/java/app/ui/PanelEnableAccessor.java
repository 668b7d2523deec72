/*
 * Singleton property reference exposing FrameTransformHelper.panelEnable.
 */
package app.ui;

public final class PanelEnableAccessor extends PropertyReference {
    public static final PanelEnableAccessor INSTANCE = new PanelEnableAccessor();
    
    public PanelEnableAccessor() {
        super(FrameTransformHelper.class, "panelEnable", "getPanelEnable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // panelEnable is a primitive boolean, per the signature ()Z, so it is boxed into a Boolean
        // here.
        return Boolean.valueOf(((FrameTransformHelper) obj).panelEnable);
    }
}
