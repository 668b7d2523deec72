/*
 * Declares integer keys long_video_duration and insert_ad_time, which PostRollCheckEvent lists and
 * DequeueEventParams fills with long values.
 */
package app.ui;

public final class LongVideoParams extends BaseEventParams {
    public static final LongVideoParams instance = new LongVideoParams();
    public static final NamedTransform longVideoDuration
            = ParamFactory.createIntParam("long_video_duration", null);
    public static final NamedTransform insertAdTime
            = ParamFactory.createIntParam("insert_ad_time", null);
}
