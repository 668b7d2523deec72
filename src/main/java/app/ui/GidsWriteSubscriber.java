/*
 * On subscription, writes gid entities through one of three DAOs chosen by kind, then emits Unit
 * and completes. service holds the owning service whose DAO is fetched, and payload holds the
 * data: a single ContentEvent2 for kind 0 and a List for kinds 1 and 2. Kind 0 wraps its one event
 * in an array-backed list, so it goes through the same insertEntities path as the batch kinds.
 * TraceLogger end runs only after onComplete, so an insert that throws emits nothing and leaves
 * the trace section open.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.FriendsRedDotGidsService;
import com.ss.android.ugc.aweme.service.FriendsUnreadGidsService;
import com.ss.android.ugc.aweme.service.RepostDislikeGidsService;

import java.util.List;

import kotlin.Unit;

public class GidsWriteSubscriber implements SubscribeAction {

    public Object service;

    /**
     * A payload of the wrong type for the kind fails with ClassCastException inside subscribe,
     * before anything is emitted.
     */
    public Object payload;
    // Selects which of the grouped subscribers runs.
    public final int kind;

    @Override
    public final void subscribe(ValueEmitter<Unit> emitter) {
        switch (this.kind) {
            case 0:

                TraceLogger.begin("FriendsRedDotGidsService@4d7d.insertSingleEntity$dis$1");
                ((FriendsRedDotGidsDao) ((FriendsRedDotGidsService) this.service).daoLazy.getValue()).insertEntities(ListUtils16.asList(new ContentEvent2[]{(ContentEvent2) this.payload}));
                emitter.onNext(Unit.INSTANCE);
                emitter.onComplete();
                TraceLogger.end("FriendsRedDotGidsService@4d7d.insertSingleEntity$dis$1");
                return;
            case 1:

                TraceLogger.begin("FriendsUnreadGidsService@ce29.insertEntities$dis$1");
                ((NotifyTaskDao) ((FriendsUnreadGidsService) this.service).daoLazy.getValue()).insertEntities((List) this.payload);
                emitter.onNext(Unit.INSTANCE);
                emitter.onComplete();
                TraceLogger.end("FriendsUnreadGidsService@ce29.insertEntities$dis$1");
                return;
            case 2:

                TraceLogger.begin("RepostDislikeGidsService@3220.insertEntities$dis$1");
                ((RepostDislikeGidsDao) ((RepostDislikeGidsService) this.service).daoLazy.getValue()).insertEntities((List) this.payload);
                emitter.onNext(Unit.INSTANCE);
                emitter.onComplete();
                TraceLogger.end("RepostDislikeGidsService@3220.insertEntities$dis$1");
                return;
            default:
                return;
        }
    }

    public GidsWriteSubscriber(Object obj, Object obj2, int i) {
        this.kind = i;
        this.service = obj;
        this.payload = obj2;
    }
}
