package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Fills the passed JSONObject with story_guide card params and returns Unit.
 */
public final class StoryGuideParamsWriter extends Lambda implements Function1 {
    public final Aweme aweme;
    public final String enterFrom;
    public final int isVideoPlay;
    public final long playTime;

    /**
     * The arguments are (isVideoPlay, playTime, aweme, enterFrom), an order that differs from the
     * field declarations.
     */
    public StoryGuideParamsWriter(int i, long j, Aweme aweme, String str) {
        super(1);
        this.aweme = aweme;
        this.enterFrom = str;
        this.isVideoPlay = i;
        this.playTime = j;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            Aweme aweme = this.aweme;
            String aid = aweme == null ? null : aweme.getAid();
            // A missing aweme or aid is sent as an empty aweme_id, never omitted.
            if (aid == null) {
                aid = "";
            }
            // A null enterFrom leaves no enter_from key, because JSONObject.put with null removes
            // the mapping.
            jSONObject.put("enter_from", this.enterFrom);
            jSONObject.put("card_id", "story_guide");
            jSONObject.put("aweme_id", aid);
            jSONObject.put("business_type", "social");
            jSONObject.put("card_type", "video");
            jSONObject.put("card_source", "other");
            jSONObject.put("is_video_play", this.isVideoPlay);
            jSONObject.put("is_insertion_card", 0);
            jSONObject.put("duration", this.playTime);
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // JSONException from put is checked, and it propagates here without being wrapped.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
