/*
 * Tracks finished AI live photo tasks so their push messages can be shown. updateDraftStatus looks
 * up the draft for a task and records a COMPLETE or FAILED status in statusMap under the first
 * task id. The show filter built by AlveVexHandlerFactory later reads that map to decide whether a
 * push stays blocked. The constructor registers the handler and this listener with the AlveVex
 * proxy, and parseMessage pulls the task id and related query parameters out of a push message's
 * schema URL.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AILivePhotoPushManager extends EmptyAlveVexListener implements DraftStatusListener {
    /**
     * Keyed by task id, written by updateDraftStatus and read by AILivePhotoShowFilter; a repeated
     * task id replaces the earlier entry but keeps its original insertion position.
     */
    public final Map<String, DraftCoordinator> statusMap = new LinkedHashMap<>();
    /**
     * Built on demand by AlveVexHandlerFactory, whose callbacks all point back at this manager.
     */
    public final DeferredValue handler = LazyFactory.lazy(new AlveVexHandlerFactory(this));

    public AILivePhotoPushManager() {
        AlveVexServiceProxy proxy = AlveVexServiceProxy.INSTANCE;
        // Field initializers run before the constructor body, so handler is already set here;
        // getValue makes the factory build the FunctionAlveVexHandler that gets registered.
        proxy.register((FunctionAlveVexHandler) this.handler.getValue());
        proxy.registerListener(this, new int[]{120, 1000});
    }

    /**
     * Returns null when the message, its UI template or the template's global schema URL is null,
     * or when a NullPointerException during parsing is caught and logged. Otherwise business type
     * and task id are passed on as read, possibly null, while a missing enter_from becomes an
     * empty string; e.g. a query with task_id=7 and no enter_from yields taskId 7 and an empty
     * last argument.
     */
    public static AILivePushMessage parseMessage(AlveVexMessage pushMessage) {
        if (pushMessage != null) {
            try {
                AlveVexUITemplate uiTemplate = pushMessage.getUiTemplate();
                if (uiTemplate != null) {
                    String globalSchemaUrl = uiTemplate.getGlobalSchemaUrl();
                    if (globalSchemaUrl != null) {
                        Uri uri = UriProtector.parse(globalSchemaUrl);
                        String bt = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "business_type");
                        String ti = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "task_id");
                        String ef = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from");
                        String st = ef != null ? ef : "";
                        return new AILivePushMessage(bt, ti, globalSchemaUrl, st);
                    }
                }
            } catch (NullPointerException e) {
                ToolsLog.error("AILivePhotoAlveVex", StringBuilderPool.release(StringBuilderPool.acquire().append("shouldAcceptMessage, parsePushMessage null,").append(pushMessage)));
            }
        }
        return null;
    }

    /**
     * Looks up the draft by draftId, and only when it exists and taskIds has a first element
     * stores a DraftCoordinator under that first id, with COMPLETE on success and FAILED
     * otherwise. Later task ids in the list are not recorded.
     */
    @Override
    public final void updateDraftStatus(List list, String str, List taskIds, boolean isSuccess) {
        AwemeDraft queryDraft = CreativeServiceLocator.get().getDraftModule().getDraftRepository()
                .queryDraft(new DraftQueryParams(new CreativeInfo(str, 0, null), false, true, true, 2));
        if (queryDraft != null) {
            AigcTaskStatus status = isSuccess ? AigcTaskStatus.COMPLETE : AigcTaskStatus.FAILED;
            Object firstOrNull = CollectionUtils.firstOrNull(taskIds);
            // When firstOrNull gives no id, nothing is stored and the show filter keeps blocking
            // that task's push.
            if (firstOrNull != null) {
                ((Map) this.statusMap).put(firstOrNull, new DraftCoordinator(status, queryDraft, null, 28));
                ToolsLog.debug(AiAliveLogger.INSTANCE, "AILivePhotoAlveVex", StringBuilderPool.release(StringBuilderPool.acquire().append("update draft status, draftId: ").append(str).append(", status: ").append(status)));
            }
        }
    }
}
