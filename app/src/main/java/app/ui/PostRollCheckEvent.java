/*
 * Builds the static draw_ad post_roll_check event with a null third argument and one parameter
 * group of long_video_duration and insert_ad_time.
 */
package app.ui;

public final class PostRollCheckEvent extends EventBase2 {
    public static final EventDefinition2 postRollCheckEvent =
            EventBase2.create("draw_ad", "post_roll_check", null, new EventParam5[]{
                    new PostRollCheckEvent().withParams(new EventParam5[]{
                            LongVideoParams.longVideoDuration, LongVideoParams.insertAdTime
                    })});
}
