/*
 * Stores one serialized card in a conversation's local ext from inside a coroutine. contentSource
 * is turned into a JSON string, the conversation is found by id in the TIKTOK_SOCIAL_IM store, and
 * a JSON object whose keys are card indexes is kept under "s:conversation_card_data". If the
 * stored string for the index already equals the new one, it reports onError and writes nothing.
 * Otherwise it writes the updated map through the conversation's ext updater, which is handed the
 * callback.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import sio.CoroutineScope;

@DebugInfo(
    c = "com.ss.android.ugc.aweme.im.sdk.common.controller.core.ConversationContentHandler$updateContent$1",
    f = "ConversationContentHandler.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ConversationContentUpdateLambda extends SuspendLambda implements Function2 {
    // Object serialized to JSON as the card content for cardIndex.
    public final Object contentSource;
    public final String conversationId;
    public final int cardIndex;
    public final ContentUpdateCallback<Conversation3> callback;

    public ConversationContentUpdateLambda(Object obj, String str, int i, ContentUpdateCallback<Conversation3> contentUpdateCallback, Continuation<? super ConversationContentUpdateLambda> continuation) {
        super(2, (Continuation) continuation);
        this.contentSource = obj;
        this.conversationId = str;
        this.cardIndex = i;
        this.callback = contentUpdateCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh copy bound to the new continuation; invoke then runs that copy with Unit.
        return (Continuation<Unit>) (Continuation) new ConversationContentUpdateLambda(this.contentSource, this.conversationId, this.cardIndex, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            TraceLogger.begin("ConversationContentHandler@e1e7.updateContent$1");
            CoroutineSingletons.getCoroutineSuspended();
            // Rethrows if the resumed result is a failure.
            ResultUtils.throwOnFailure(obj);
            String content = JsonParser2.toJsonString(this.contentSource);
            LocalExtCache extCache = LocalExtCache.INSTANCE;
            String targetId = this.conversationId;
            int index = this.cardIndex;
            ContentUpdateCallback<Conversation3> contentUpdateCallback = this.callback;
            extCache.getClass();
            // With no conversation for this id, nothing is written and the callback is never
            // called.
            Conversation3 conversation = ConversationStore2.Companion.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(targetId);
            if (conversation != null) {
                Map localExt = conversation.getLocalExt();
                // Works on a copy, so the conversation's own localExt map is not changed before
                // updateExt runs; a null map starts empty.
                LinkedHashMap mutableMap = localExt != null ? new LinkedHashMap(localExt) : new LinkedHashMap();
                String cardDataJson = (String) mutableMap.get("s:conversation_card_data");
                JSONObject cardData = null;
                if (cardDataJson != null) {
                    Object result;
                    // A stored value that is not valid JSON counts as missing, so the card map
                    // starts over as an empty object.
                    try {
                        result = new JSONObject(cardDataJson);
                        Result2.constructor_impl(result);
                    } catch (Throwable error) {
                        result = new ResultFailure(error);
                        Result2.constructor_impl(result);
                    }
                    cardData = (JSONObject) (Result2.isFailure_impl(result) ? null : result);
                }
                if (cardData == null) {
                    cardData = new JSONObject();
                }
                // Index 2 uses the key "2". optString gives "" for an absent key, so a missing
                // entry matches null or empty content and is treated as unchanged.
                if (cardData.optString(String.valueOf(index)).equals(content == null ? "" : content)) {
                    StringBuilder logBuilder = StringBuilderUtils.newBuilder().append("updateToLocalExt, content is same, is content empty=");
                    logBuilder.append(content != null ? Boolean.valueOf(content.length() == 0) : null);
                    StringBuilderUtils.log(logBuilder);
                    if (contentUpdateCallback != null) {
                        contentUpdateCallback.onError(ApiError2.newBuilder().apiError);
                    }
                } else {
                    // Null content is stored as an empty string.
                    if (content == null) {
                        content = "";
                    }
                    cardData.put(String.valueOf(index), content);
                    mutableMap.put("s:conversation_card_data", ViewUtils5.jsonToString(cardData));
                    // The whole copied map goes to updateExt, including entries other than the
                    // card data, together with the callback.
                    ImSettingsHelper.getExtUpdater(conversation.getConversationId()).updateExt(mutableMap, contentUpdateCallback);
                }
            }
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ConversationContentHandler@e1e7.updateContent$1");
            return unit;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unwrapped, and TraceLogger.end is not
            // called on this path.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
