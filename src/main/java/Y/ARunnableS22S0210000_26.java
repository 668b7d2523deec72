/*
 * Carries a target, a second argument and a flag, and dispatches on a kind code to one of two
 * deferred tasks: completing a noticeboard dialog dismissal, or pushing a gift message into the
 * tray queue. Both branches wrap their work in trace markers and pass throwables to
 * ExceptionFilter. Kinds other than 0 and 1 do nothing.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.GiftMessage4;
import app.ui.GiftTrayQueue;
import app.ui.PlaybookTask;
import app.ui.TraceLogger;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

public class ARunnableS22S0210000_26 implements Runnable {
    public final int kind;
    public Object target;
    /**
     * Second argument whose type depends on kind: a playbook task for kind 0 and a gift message
     * for kind 1.
     */
    public Object arg;
    /**
     * For kind 0 it controls whether the entity end callback runs; for kind 1 it is passed to
     * enqueue as the second argument.
     */
    public boolean flag;

    public ARunnableS22S0210000_26(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TraceLogger.begin("NoticeboardEntity@cd1e.noticeboardDialogCallback$1$onDialogDismiss$1$1");
                try {
                    NoticeboardEntity noticeboardEntity = (NoticeboardEntity) this.target;
                    // Reports the dismissal with code 2, the task and the entity's last play
                    // element. The end callback, when the flag asks for it, runs only after this
                    // report.
                    PlayEntityUtilKt.callbackSettingPageDismiss(noticeboardEntity, 2, (PlaybookTask) this.arg, noticeboardEntity.lastPlayElement);
                    if (this.flag) {
                        PlayEntityUtilKt.callOnEntityEnd((NoticeboardEntity) this.target);
                    }
                    TraceLogger.end("NoticeboardEntity@cd1e.noticeboardDialogCallback$1$onDialogDismiss$1$1");
                    return;
                } catch (Throwable e) {
                    if (ExceptionFilter.shouldSwallow(e)) {
                        TraceLogger.end("NoticeboardEntity@cd1e.noticeboardDialogCallback$1$onDialogDismiss$1$1");
                        return;
                    }
                    throw e;
                }
            case 1:
                TraceLogger.begin("LiveGiftTrayQueueV2@e220.pushMsgInQueueOrStoreInMap$1");
                try {
                    ((GiftTrayQueue) this.target).enqueue((GiftMessage4) this.arg, this.flag, false);
                    TraceLogger.end("LiveGiftTrayQueueV2@e220.pushMsgInQueueOrStoreInMap$1");
                    return;
                } catch (Throwable e) {
                    if (ExceptionFilter.shouldSwallow(e)) {
                        TraceLogger.end("LiveGiftTrayQueueV2@e220.pushMsgInQueueOrStoreInMap$1");
                        return;
                    }
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the kind so instances can be told apart by branch.
        return this.kind + "_" + super.toString();
    }
}
