/*
 * A callback that puts the screen side, worked out from the stored touch point, and the stored
 * failure reasons into the event builder it receives, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongPressPositionAction extends LambdaBase implements Function1 {
    public final TouchPositionLogic owner;
    public final float posX;
    public final float posY;
    public final String value;

    public LongPressPositionAction(TouchPositionLogic owner, float posX, float posY, String value) {
        super(1);
        this.owner = owner;
        this.posX = posX;
        this.posY = posY;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        EventBuilder12 eventBuilder = (EventBuilder12)argument;
        NamedTransform screenSide = LongPressKeys.screenSide;
        // The screen side is recomputed on every invocation from the coordinates captured at
        // construction.
        eventBuilder.withParam(screenSide, TouchPositionLogic.getScreenSide(this.posX, this.posY));
        eventBuilder.withParam(LongPressKeys.longpressFailureReasons, this.value);
        return Unit.INSTANCE;
    }
}
