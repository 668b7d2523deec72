/*
 * Fills a JSONObject, passed in at invoke time, with event extras for one Aweme: the entry source
 * and method, play and digg counts from the Aweme's statistics, the action target and an expiry
 * flag. The object is changed in place and Unit is returned. Any exception, including
 * JSONException, leaves through the rethrow helper.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class EventExtrasWriter extends BaseLambda implements Function1 {
    public final Aweme aweme;
    public final String actionOn;
    public final String enterFrom;
    public final String enterMethod;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            JSONObject json = (JSONObject) obj;
            AwemeStatistics statistics = null;
            json.put("enter_from", this.enterFrom);
            json.put("enter_method", this.enterMethod);

            Aweme aweme = this.aweme;

            if (aweme != null) {
                AwemeStatistics playStatistics = aweme.getStatistics();
                // vved is written only when both the Aweme and its statistics exist; otherwise
                // that key is left as it was.
                if (playStatistics != null) {
                    json.put("vved", playStatistics.getPlayCount());
                }
            }

            Aweme currentAweme = this.aweme;
            if (currentAweme != null) {
                statistics = currentAweme.getStatistics();
            }

            Long diggCount = null;
            if (statistics != null) {
                diggCount = statistics.getDiggCount();
            }

            // With org.json, putting a null value removes the key, so a missing Aweme or missing
            // statistics leaves no liked entry.
            json.put("liked", diggCount);
            json.put("action_on", this.actionOn);

            // Writes 1 when StoryFeedHelper reports the story expired, else 0; currentAweme may be
            // null at this point.
            json.put("is_expired", StoryFeedHelper.isStoryExpired(currentAweme) ? 1 : 0);

            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public EventExtrasWriter(String enterFrom, String enterMethod, String actionOn, Aweme aweme) {
        super(1);
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.aweme = aweme;
        this.actionOn = actionOn;
    }

    // Lets checked exceptions such as JSONException pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
