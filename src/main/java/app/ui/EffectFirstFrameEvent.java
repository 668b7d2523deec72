/*
 * Camera event of type EFFECT_FIRST_FRAME with no payload, shared through the INSTANCE singleton.
 */
package app.ui;

public final class EffectFirstFrameEvent extends CameraEvent {

    public static final EffectFirstFrameEvent INSTANCE = new EffectFirstFrameEvent();

    public EffectFirstFrameEvent() {
        super(CameraEventType.EFFECT_FIRST_FRAME);
    }
}
