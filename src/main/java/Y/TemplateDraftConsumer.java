/*
 * Finishes or fails a pending conversion of a template into draft items, and reports a failed
 * config check. In the two draft cases startTime is a key into the shared labelsById and
 * recordsById maps; in the config case it is a clock base. On success each waiting item gets the
 * template, the waiting list is cleared and the draft is cached. On error each item is told of the
 * failure and the entry is removed.
 */
package Y;

import X.ApiServerException2;
import X.CardStage;
import X.Consumer2;
import X.DraftItem;
import X.DraftItem2;
import X.DramaFeedCardReporter;
import X.ErrorCodeProvider;
import X.TraceLogger;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;

import java.util.List;

public class TemplateDraftConsumer implements Consumer2 {

    /**
     * Holds a map key or a start timestamp, depending on caseIndex.
     */
    public long startTime;
    // Selects the handler that accept() runs.
    public final int caseIndex;

    public TemplateDraftConsumer(long startTime,int caseIndex) {
        this.caseIndex = caseIndex;
        this.startTime = startTime;

    }

    @Override public final void accept(Object obj) {
        switch (caseIndex) {
            case 0:
                onTemplateDraftSuccess((TemplateDraftConsumer) this,
                        obj);
                return;
            case 1:
                onTemplateDraftError((TemplateDraftConsumer) this,
                        obj);
                return;
            case 2:
                onCheckConfigError((TemplateDraftConsumer) this,
                        obj);
                return;
        }
    }

    public static final void onCheckConfigError(TemplateDraftConsumer __this__, Object throwable) {
        TraceLogger.begin("DramaNUJDataLoader@be57.doCheckConfig$2");
        Throwable th = (Throwable) throwable;
        long currentTimeMillis = System.currentTimeMillis() - __this__.startTime;
        // Errors other than ApiServerException2 report code "-1" and the throwable's own message,
        // which can be null.
        String valueOf = th instanceof ApiServerException2 ? String.valueOf(((ErrorCodeProvider) th).getErrorCode()) : "-1";
        String errorMsg = th instanceof ApiServerException2 ? ((ApiServerException2) th).getErrorMsg() : th.getMessage();
        // Reports at the TAB_CONFIG_RESPONSE stage with the elapsed milliseconds, code and
        // message.
        DramaFeedCardReporter.report(DramaFeedCardReporter.instance, CardStage.TAB_CONFIG_RESPONSE, null, null, null, null, null, currentTimeMillis, valueOf, errorMsg, null, null, null, null, null, null, null, null, null, 523390);
        TraceLogger.end("DramaNUJDataLoader@be57.doCheckConfig$2");
    }

    public static final void onTemplateDraftError(TemplateDraftConsumer __this__, Object throwable) {
        TraceLogger.begin("CloudDraftItemManager@8b73.templateToDraftItem$1$6");
        Throwable th = (Throwable) throwable;
        List<DraftItem> list = CloudDraftItemManager.labelsById.get(__this__.startTime);
        if (list != null) {
            for (DraftItem draftItem : list) {
                draftItem.onLoadFailed(th);
            }
        }
        // Removal runs after the items are notified and also when no list existed.
        CloudDraftItemManager.labelsById.remove(Long.valueOf(__this__.startTime));
        TraceLogger.end("CloudDraftItemManager@8b73.templateToDraftItem$1$6");
    }

    public static final void onTemplateDraftSuccess(TemplateDraftConsumer __this__, Object result) {
        TraceLogger.begin("CloudDraftItemManager@8b73.templateToDraftItem$1$5");
        DraftItem2 draft = (DraftItem2) result;
        // Every item waiting under the id gets the same draft.
        List<DraftItem> list = CloudDraftItemManager.labelsById.get(__this__.startTime);
        if (list != null) {
            for (DraftItem draftItem : list) {
                draftItem.applyTemplate(draft);
            }
        }
        // Success clears the list but keeps the key, while the error path removes it.
        List<DraftItem> list2 = CloudDraftItemManager.labelsById.get(__this__.startTime);
        if (list2 != null) {
            list2.clear();
        }
        // The draft is stored under the id even when no items were waiting.
        CloudDraftItemManager.recordsById.put(__this__.startTime, draft);
        TraceLogger.end("CloudDraftItemManager@8b73.templateToDraftItem$1$5");
    }
}
