/*
 * Runnable that reports a "game_task" module-show event for one activity card, using the activity
 * info captured at construction. The report runs between a TraceLogger begin and end pair.
 * Exceptions that ExceptionFilter judges recoverable are swallowed, and all others are rethrown.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.activity.SearchGameActivityCard;
import com.bytedance.android.livesdk.game.model.GameStationOuterActivityInfo;

import kotlin.Pair;

public final class ActivityCardShowTracker implements Runnable {

    public final View view;
    public final SearchGameActivityCard card;
    public final GameStationOuterActivityInfo info;

    public ActivityCardShowTracker(View view, SearchGameActivityCard card, GameStationOuterActivityInfo info) {
        this.view = view;
        this.card = card;
        this.info = info;
    }

    /**
     * Sends info.outerId as task_id and info.outerSourceDesc as task_type through
     * GameCardTracker.trackModuleShow, which adds them after the host view's base data.
     */
    public final void reportActivityTask() {
        AbsBaseMixCard card = this.card;
        GameStationOuterActivityInfo info = this.info;
        // getClass() dereferences card, so a null card fails here with NullPointerException before
        // any event is built.
        card.getClass();
        GameDetailMixPageHostView hostView = card.hostView;
        String outerId = info.outerId;
        String outerSourceDesc = info.outerSourceDesc;
        Pair[] pairs = new Pair[]{new Pair("task_id", outerId),
                new Pair("task_type", outerSourceDesc)};
        GameCardTracker.trackModuleShow(hostView, "game_task", MapUtilsKt.mapOfPairs(pairs));
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchGameActivityCard@9e1f.bindData$$inlined$doOnPreDraw$1");
        try {
            reportActivityTask();
        } catch (Throwable e) {
            if (!ExceptionFilter.isRecoverable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchGameActivityCard@9e1f.bindData$$inlined$doOnPreDraw$1");
    }
}
