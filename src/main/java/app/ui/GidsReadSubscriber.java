/*
 * On subscription, emits one value and completes for one of two gid service tasks chosen by kind.
 * Kind 0 clears the unread gids store and emits Unit, and kind 1 emits the viewed gids fetched
 * from the recent gids API. Each branch wraps its work in matching TraceLogger begin and end
 * calls. If the DAO or API call throws, nothing is emitted and the end call is skipped.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.FriendsUnreadGidsService;
import com.ss.android.ugc.aweme.service.RecentGidsService;

import kotlin.Unit;

public class GidsReadSubscriber implements SubscribeAction {

    public Object service;
    // Selects which of the grouped subscribers runs.
    public final int kind;

    @Override
    public final void subscribe(ValueEmitter<Unit> emitter) {
        switch (this.kind) {
            case 0:

                TraceLogger.begin("FriendsUnreadGidsService@ce29.clear$dis$1");
                ((NotifyTaskDao) ((FriendsUnreadGidsService) this.service).daoLazy.getValue()).clear();
                // The value is emitted only after the clear returns, so a subscriber sees
                // completion only once the store is empty.
                emitter.onNext(Unit.INSTANCE);
                emitter.onComplete();
                TraceLogger.end("FriendsUnreadGidsService@ce29.clear$dis$1");
                return;
            case 1:

                TraceLogger.begin("RecentGidsService@4f41.getStoryViewedGidsAsync$1");
                // Gids viewed within the last day by the current user.
                emitter.onNext(((RecentGidsService) this.service).getRecentGidsApi().getViewedGids(System.currentTimeMillis() - 86400000, ((AccountService) ServiceLocator31.get()).getCurUserId()));
                emitter.onComplete();
                TraceLogger.end("RecentGidsService@4f41.getStoryViewedGidsAsync$1");
                return;
            default:
                return;
        }
    }

    public GidsReadSubscriber(Object obj, int i) {
        this.kind = i;
        this.service = obj;
    }
}
