/*
 * Fills a JSON object of event parameters for a video card with the fixed card id story_guide,
 * using the feed item, entry source, play flag and play time captured at construction. The caller
 * passes the JSONObject to invoke, which changes it in place and returns Unit. Any exception
 * thrown by put leaves invoke unwrapped through rethrow.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class StoryGuideParamsWriter extends Lambda implements Function1 {
    public final Aweme aweme;
    public final String enterFrom;
    public final int isVideoPlay;
    public final long playTime;

    public StoryGuideParamsWriter(int isVideoPlay, long playTime, Aweme aweme, String enterFrom) {
        super(1);
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        this.isVideoPlay = isVideoPlay;
        this.playTime = playTime;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject params = (JSONObject) obj;
            Aweme aweme = this.aweme;
            // A null feed item and a null aid both become an empty string, so aweme_id is written
            // either way.
            String aid = aweme == null ? null : aweme.getAid();
            if (aid == null) {
                aid = "";
            }
            params.put("enter_from", this.enterFrom);
            params.put("card_id", "story_guide");
            params.put("aweme_id", aid);
            params.put("business_type", "social");
            params.put("card_type", "video");
            params.put("card_source", "other");
            // is_video_play and duration are copied from the constructor arguments;
            // is_insertion_card is fixed at 0.
            params.put("is_video_play", this.isVideoPlay);
            params.put("is_insertion_card", 0);
            params.put("duration", this.playTime);
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws the given Throwable as is: the generic cast is erased at runtime, so a checked
     * exception leaves invoke without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
