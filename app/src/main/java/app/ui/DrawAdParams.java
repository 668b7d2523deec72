/*
 * Declares the named parameters that draw-ad events carry, each built through ParamFactory with a
 * null second argument: refer_bits and order_bits as int parameters and the other four as string
 * parameters.
 */
package app.ui;

public final class DrawAdParams extends BaseEventParams {
    public static final DrawAdParams INSTANCE = new DrawAdParams();

    public static final NamedTransform duration = ParamFactory.stringParam("duration", null);
    public static final NamedTransform playOrder = ParamFactory.stringParam("play_order", null);
    public static final NamedTransform playerDuration = ParamFactory.stringParam("player_duration", null);
    public static final NamedTransform referBits = ParamFactory.intParam("refer_bits", null);
    public static final NamedTransform orderBits = ParamFactory.intParam("order_bits", null);
    public static final NamedTransform videoLength = ParamFactory.stringParam("video_length", null);
}
