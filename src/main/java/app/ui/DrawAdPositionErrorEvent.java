/*
 * Defines the draw_ad event named extreme_position_error, whose single trigger carries all six
 * DrawAdParams fields.
 */
package app.ui;

public final class DrawAdPositionErrorEvent extends EventBase2 {
    public static final DrawAd drawAd;

    static {
        EventBase2 drawAdPositionErrorEvent = new DrawAdPositionErrorEvent();
        EventTrigger[] triggers = new EventTrigger[1];
        EventTrigger[] params = new EventTrigger[6];
        params[0] = DrawAdParams.duration;
        params[1] = DrawAdParams.playOrder;
        params[2] = DrawAdParams.playerDuration;
        params[3] = DrawAdParams.referBits;
        params[4] = DrawAdParams.orderBits;
        params[5] = DrawAdParams.videoLength;
        // withTriggers binds the six parameters to a fresh instance, and the result is the only
        // trigger passed to define.
        triggers[0] = drawAdPositionErrorEvent.withTriggers(params);
        drawAd = EventBase2.define("draw_ad", "extreme_position_error", null, triggers);
    }
}
