/*
 * Handles a bridge call that removes local data attached to one chat message. The message is found
 * by its parsed server id or, failing that, by its client id, and the block fails when neither
 * matches. Listed DB keys are cleared from the message's local ext, and listed RAM keys are
 * filtered out of the current user's RAM map for the message's uuid. With no DB keys the block
 * succeeds at once; otherwise the message is resent through the IM service, and an
 * XBridgeResultCallback in mode 0 answers the block. create copies the captured request, block,
 * method name and handler into a new instance, and invoke runs it.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvoker;

@CoroutineInfo(c = "com.ss.android.ugc.aweme.dynamic.card.jsb.RemoveLocalMsgDataMethodIDL$handle$2", f = "RemoveLocalMsgDataMethodIDL.kt", l = {}, m = "invokeSuspend")
public final class RemoveLocalMsgDataCoroutine extends SuspendLambda implements Function2 {
    // Every path through invokeSuspend either calls this block directly or hands it to an
    // XBridgeResultCallback.
    public final CompletionBlock<RemoveLocalMsgResult> $block;
    public final String $methodName;
    public final RemoveLocalMsgParam $request;
    public final RemoveLocalMsgHandler this$0;

    public RemoveLocalMsgDataCoroutine(RemoveLocalMsgParam removeLocalMsgParam, CompletionBlock<RemoveLocalMsgResult> completionBlock, String str, RemoveLocalMsgHandler removeLocalMsgHandler, Continuation<? super RemoveLocalMsgDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$request = removeLocalMsgParam;
        this.$block = completionBlock;
        this.$methodName = str;
        this.this$0 = removeLocalMsgHandler;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RemoveLocalMsgDataCoroutine(this.$request, this.$block, this.$methodName, this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Creates a fresh instance and runs its body straight away with Unit. The body has no
        // suspension points, so it finishes in this call.
        return ((SuspendInvoker) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Every return path below calls the matching exit, and any new early return must do the
        // same.
        TraceMachine.enter("RemoveLocalMsgDataMethodIDL@efb5.handle$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure passed in as the resume value before any work is done.
        ResultKt.throwOnFailure($result);
        final String clientMsgId = this.$request.getClientMsgId();
        Object parsedId;
        try {
            String serverMsgId = this.$request.getServerMsgId();
            // Any Throwable from parsing, such as from a non-numeric id, is caught and stored as a
            // failure instead of ending the call.
            parsedId = Boxing.boxLong(CastLongProtector.parseLong(serverMsgId));
            Result.constructor_impl(parsedId);
        } catch (Throwable th) {
            parsedId = new ResultFailure(th);
            Result.constructor_impl(parsedId);
        }
        Long msgId = (Long) (Result.isFailure_impl(parsedId) ? null : parsedId);
        // A failed parse becomes -1, which findMessage treats as no server id. For example, "abc"
        // or "0" both lead to a lookup by client id only.
        final ChatMessage chatMessage = MsgLookup.findMessage(msgId != null ? msgId.longValue() : -1L, clientMsgId);
        if (chatMessage == null) {
            XBaseResultModel model = (XBaseResultModel) ModelFactory.createModel(RemoveLocalMsgResult.class, this.$methodName);
            ((CompletionBlock) this.$block).onFailure(0, "msg doesn't exist in db", model);
            TraceMachine.exit("RemoveLocalMsgDataMethodIDL@efb5.handle$2");
            return Unit.INSTANCE;
        }
        // These edits change the fetched message object, which is passed to resendMessage below
        // only when DB keys were given.
        List<String> clientDBKeys = this.$request.getClientDBKeys();
        if (clientDBKeys != null) {
            for (String it : clientDBKeys) {
                chatMessage.clearLocalExt(it);
            }
        }
        // The RAM entry is keyed by the found message's own uuid, not by the request's client id,
        // so a message found by server id still reaches its entry.
        final String messageUuid = chatMessage.getUuid();
        List<String> clientRAMKeys = this.$request.getClientRAMKeys();
        if (clientRAMKeys != null) {
            // Keep only the RAM entries whose keys were not asked to be removed.
            ConcurrentHashMap<String, UserRamDataStore> userRamStores = LocalMsgDataCache.userRamStores;
            String userId = LocalMsgDataCache.resolveCurrentUserId();
            UserRamDataStore store = userRamStores.get(userId);
            if (store == null) {
                store = new UserRamDataStore();
                UserRamDataStore existingStore = userRamStores.putIfAbsent(userId, store);
                if (existingStore != null) {
                    store = existingStore;
                }
            }
            Map<String, Object> oldMap = store.dataByUser.get(messageUuid);
            Map<String, Object> remaining;
            // For example, an old map {a:1, b:2} with keys [b] leaves {a:1}. With no old map an
            // empty map is stored, so an entry exists afterwards.
            if (oldMap != null) {
                LinkedHashMap<String, Object> filtered = new LinkedHashMap<>();
                remaining = filtered;
                for (Map.Entry<String, Object> entry : oldMap.entrySet()) {
                    if (!clientRAMKeys.contains(entry.getKey())) {
                        filtered.put(entry.getKey(), entry.getValue());
                    }
                }
            } else {
                remaining = MapUtilsKt.emptyMap();
            }
            store.dataByUser.put(messageUuid, remaining);
        }
        List<String> clientDBKeys2 = this.$request.getClientDBKeys();
        // A null or empty DB key list answers success directly, because only DB changes need the
        // resend.
        if (clientDBKeys2 == null || clientDBKeys2.isEmpty()) {
            XBaseResultModel modelResult = (XBaseResultModel) ModelFactory.createModel(RemoveLocalMsgResult.class, this.$methodName);
            ((CompletionBlock) this.$block).onSuccess(modelResult, "");
        } else {
            // The conversation is named after the handler's class simple name. The callback in
            // mode 0 reports the resend outcome to the block.
            ImService.getImService(ImMessageRepository.HOLDER).resendMessage(new Conversation(String.valueOf(Reflection.createKotlinClass(this.this$0.getClass()).getSimpleName())), chatMessage, new XBridgeResultCallback(this.$block, this.$methodName, 0), false);
        }
        TraceMachine.exit("RemoveLocalMsgDataMethodIDL@efb5.handle$2");
        return Unit.INSTANCE;
    }
}
