/*
 * Runs when a task card is opened. It sends a card click event, launches a view-detail report
 * through FeedTaskCardState and opens the card's schema through the router. Routing failures are
 * caught, so the action still returns normally.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommercelive.audience.sea.feed.taskcard.data.LiveTaskCardData;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class OpenSchemaAction extends LambdaBase implements Function1 {
    public final FeedTaskCardState card;
    public final Context context;
    public final LiveTaskCardData data;

    public OpenSchemaAction(FeedTaskCardState state, Context context, LiveTaskCardData data) {
        this.card = state;
        this.context = context;
        this.data = data;
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        try {
            FeedTaskCardState state = card;
            TaskCardTracker tracker = state.tracker;
            // The click event is sent only when the state has a tracker, but the view-detail
            // report below is launched either way.
            if (tracker != null) {
                Map<String, String> trackParams = state.getTrackParams();
                JSONObject jsonParams = tracker.buildParams();
                for (Map.Entry entry : trackParams.entrySet()) {
                    jsonParams.put((String) entry.getKey(), entry.getValue());
                }
                EventTracker28 eventTracker = EventTracker28.INSTANCE;
                eventTracker.getClass();
                EventTracker28.track("livesdk_tiktokec_card_click", jsonParams);
            }
            // reportAction launches asynchronously, so the report starts before routing and is not
            // blocked by a routing failure.
            card.reportAction(DismissReason2.VIEW_DETAIL);
            Context ctx = context;
            // Any throwable from building or opening the route is caught and wrapped here, so it
            // never reaches the outer rethrow.
            try {
                String schema = data.schema;
                SmartRouter.buildRoute(ctx, schema).open();
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                Result2.constructor_impl(new ResultFailure(e));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
