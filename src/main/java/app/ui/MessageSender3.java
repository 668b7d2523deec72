/*
 * Sends one chunk operation for a message action by choosing which TakoApi carries it, then
 * forwards every request field to that api's takoOpChunk. The route depends on the request's botId
 * and botSource, the action type, the conversation's reusable flag, RequestFlags checks and the
 * shared TakoApiRegistry lists. A dynamic route uses a matching registered host api or else the
 * registry's fallback api; any other route uses the registry's default api. For action type 5, the
 * choice is also reported through the stage callback held in MessageRuntime.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationInfo;
import com.ss.android.ugc.aweme.tako.ccl.net.TakoApi;
import com.ss.android.ugc.aweme.tako.ccl.net.TakoMessageApiDefault;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

import X._03KS;
import unnamed.MessageActionImpl;
import unnamed.RequestFlags;

public final class MessageSender3 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new LinkedHashMap();
    }

    /**
     * Returns whatever takoOpChunk returns, or null when no api is available. Neither request nor
     * action is null-checked, so both must be non-null.
     */
    public static Object sendChunk(final TakoOpChunkRequest request, final MessageActionImpl action, _03KS continuation) {
        boolean flag;
        boolean conversationReusable = action.conversationModel.reusable;
        Object registry = TakoApiRegistry.apiLazyA;
        long j = request.botId;
        int i = request.botSource;
        // Decide whether the request goes through a dynamically registered host api or the default one
        if ((j != 1 && i == 2 && conversationReusable) || (j == 1 && i == 1 && action.actionType == 1 && action.message.msgType == 7)) {
            flag = true;
        } else if (j == 1 && i == 1 && (action.actionType == 1 || action.actionType == 9) && RequestFlags.isSpecialRoute(action)) {
            flag = true;
        } else if (RequestFlags.resolveRoute(action) != null) {
            flag = true;
        } else {
            // Last resort: the dynamic route is chosen only if some registered host api handles
            // this action type and has a non-null api. A null list keeps the default route.
            flag = false;
            List<TakoDynamicHostApi> list = TakoApiRegistry.botList;
            if (list != null) {
                for (TakoDynamicHostApi takoDynamicHostApi : list) {
                    if (takoDynamicHostApi.op == action.actionType && takoDynamicHostApi.api != null) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        TakoApi takoApi;
        if (flag) {
            if (action.actionType == 5) {
                // The first argument tells the callback which route was taken, and the third says
                // whether the fallback api is a TakoMessageApiDefault. Nothing is reported when no
                // callback is set.
                FourArgCallback<Boolean, String, Boolean, String, Unit> fourArgCallback = MessageRuntime.runtime.source.stageCallback;
                if (fourArgCallback != null) {
                    fourArgCallback.invoke(true, "stage_sug_pre_start", Boolean.valueOf(TakoApiRegistry.fallbackApi instanceof TakoMessageApiDefault), null);
                }
            }
            TakoDynamicHostApi takoDynamicHostApi = null;
            // Only the first entry whose op equals the action type is considered. If its api is
            // null, the fallback api is used, even when a later entry with the same op has an api.
            final List<TakoDynamicHostApi> list2 = TakoApiRegistry.botList;
            if (list2 != null) {
                Iterator<TakoDynamicHostApi> it = list2.iterator();
                while (it.hasNext()) {
                    TakoDynamicHostApi next = it.next();
                    if (next.op == action.actionType) {
                        takoDynamicHostApi = next;
                        break;
                    }
                }
            }
            if (takoDynamicHostApi != null && takoDynamicHostApi.api != null) {
                takoApi = takoDynamicHostApi.api;
            } else {
                takoApi = TakoApiRegistry.fallbackApi;
            }
        } else {
            if (action.actionType == 5) {
                FourArgCallback<Boolean, String, Boolean, String, Unit> fourArgCallback = MessageRuntime.runtime.source.stageCallback;
                if (fourArgCallback != null) {
                    fourArgCallback.invoke(false, "stage_sug_pre_start", Boolean.valueOf(TakoApiRegistry.fallbackApi instanceof TakoMessageApiDefault), null);
                }
            }
            // Non-dynamic requests always go through the registry's default api.
            takoApi = TakoApiRegistry.defaultApi;
        }
        // A null api from either registry slot ends the call with null, and nothing is sent.
        if (takoApi != null) {
            SubConversationInfo subConversationInfo = request.subConversationInfo;
            String subConversationJson = null;
            if (subConversationInfo != null) {
                try {
                    subConversationJson = TakoJsonHelper.getInstance().toJson(subConversationInfo);
                } catch (Exception e) {
                    // serialization failure leaves the sub conversation info out of the request
                }
            }
            // Arguments are positional and must match takoOpChunk's parameter order. The literal
            // null sits between versionSeq and activeActionBar, and the sub conversation goes in
            // as JSON text, which is null when absent or when serialization failed.
            return takoApi.takoOpChunk(request.opType, request.requestId, request.seqId, request.tag, request.conversationId, request.msgId, request.msgType, request.content, request.sessionId, request.subSessionId, request.actionId, request.upSync, request.requestTime, request.ext, request.botId, request.botSource, request.botType, request.botMode, request.sendType, request.choiceId, request.isPeek, request.searchCardSummary, request.inAppSignal, request.enableDeepSearch, request.genStyle, request.versionSeq, null, request.activeActionBar, request.activeTemplateType, request.activeAiImageSubBar, request.opRetryType, request.actionBarUniqueKey, request.langStyle, request.aigcVersion, request.inspirationSessionId, request.referenceInfo, request.editInfo, subConversationJson, request.videoSugMsgId, request.videoSugQueryMsgId, request.fromVideoSug, continuation);
        }
        return null;
    }
}
