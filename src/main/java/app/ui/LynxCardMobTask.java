/*
 * Builds a parameter set for a Lynx detail card's first screen: card type, aweme id, entry source
 * and method from the feed parameters, total duration and the card's schema. call runs between
 * TraceLogger begin and end markers and returns Kotlin's Unit, so it fits a Callable whose value
 * is ignored. aweme may be null, and fields read from it then take defaults.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.search.DetailLynxCardStruct;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LynxCardMobTask<V> implements Callable {
    public final Aweme aweme;
    public final FeedParam2 feedParam;
    public final long totalDuration;

    public LynxCardMobTask(Aweme aweme, FeedParam2 feedParam, long totalDuration) {
        this.aweme = aweme;
        this.feedParam = feedParam;
        this.totalDuration = totalDuration;
    }

    @Override
    public Object call() {
        // card_type stays 0 when aweme is null.
        int type = 0;
        TraceLogger.begin("DetailLynxCardMobUtils@9ceb.mobCardContainerFirstScreen$1");
        if (aweme != null) {
            type = aweme.getAwemeType();
        }

        ParamsBuilder params = new ParamsBuilder();
        // putInt and putLong take the value first and the key second, unlike putSanitized and
        // putString.
        params.putInt(type, "card_type");

        String id = null;
        if (aweme != null) {
            id = aweme.getAid();
        }
        if (id == null)
            id = "";
        params.putSanitized("aweme_id", id);
        // feedParam is dereferenced without a check, so it must be non-null; each missing string
        // becomes "" before it is stored.
        id = feedParam.getEventType();
        if (id == null)
            id = "";

        params.putSanitized("enter_from", id);
        id = feedParam.getEnterMethodValue();
        if (id == null)
            id = "";
        params.putSanitized("enter_method", id);
        params.putLong(this.totalDuration, "total_duration");

        // Falls back to "no schema" when the aweme, its Lynx card struct, its dynamic patch or the
        // patch schema is missing.
        String schema = "no schema";
        if (aweme != null) {
            DetailLynxCardStruct lynxCardStruct = aweme.getLynxCardStruct();
            if (lynxCardStruct != null) {
                DynamicPatch dynamicPatch = lynxCardStruct.getDynamicPatch();
                if (dynamicPatch != null && dynamicPatch.schema != null) {
                    schema = dynamicPatch.schema;
                }
            }
        }

        params.putString("schema", schema);
        TraceLogger.end("DetailLynxCardMobUtils@9ceb.mobCardContainerFirstScreen$1");

        return Unit.INSTANCE;
    }
}
