/*
 * A callback that writes the screen side, worked out from the x and y captured at construction,
 * into the event builder it receives, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PositionAction extends LambdaBase implements Function1 {
    public final TouchPositionLogic owner;
    public final float posX;
    public final float posY;

    public PositionAction(TouchPositionLogic owner, float posX, float posY) {
        super(1);
        this.owner = owner;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument must be an EventBuilder12, or the cast throws ClassCastException.
        EventBuilder12 eventBuilder = (EventBuilder12)argument;
        NamedTransform screenSide = LongPressKeys.screenSide;
        eventBuilder.withParam(screenSide, TouchPositionLogic.getScreenSide(this.posX, this.posY));
        return Unit.INSTANCE;
    }
}
