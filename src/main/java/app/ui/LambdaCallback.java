/*
 * Adapts content-update results to stored callbacks, with kind deciding what first and second
 * hold. Kind 0 calls optional success and error Function1 objects. Kind 1 passes the result, or
 * null on error, to a Function2 together with a Function0. Kind 2 treats first as a Context and
 * second as panel parameters: on error it shows a toast from a string resource, and on success it
 * opens the join panel for the returned conversation and notifies the shared join callback.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomOpenService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class LambdaCallback implements ContentUpdateCallback {
    // Selects which of the merged callback behaviours this instance runs.
    public final int kind;
    /**
     * Kind 0: success Function1, may be null. Kind 1: Function2 that receives the result. Kind 2:
     * Context used for strings and the panel.
     */
    public Object first;
    /**
     * Kind 0: error Function1, may be null. Kind 1: Function0 forwarded to first. Kind 2:
     * FanGroupJoinPanelParams.
     */
    public Object second;

    public LambdaCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public static final void invokeOnError(LambdaCallback callback, ApiError2 error) {
        Function1 second = (Function1) callback.second;
        if (second != null) {
            second.invoke(error);
        }
    }

    /**
     * On error, kind 1 calls first with a null result. Because success skips null results, the
     * Function2 sees null only on failure.
     */
    public static final void invokeWithArgs(LambdaCallback callback, ApiError2 error) {
        ((Function2) callback.first).invoke(null, (Function0) callback.second);
    }

    public static final void showErrorToast(LambdaCallback callback, ApiError2 error) {
        FanGroupJoinManager manager = FanGroupJoinManager.INSTANCE;
        // The toast text comes from a string resource read through the stored Context; the other
        // arguments are null and false.
        FanGroupJoinManager.showToast(null, false, ((Context) callback.first).getString(R.string.jaf));
        manager.getClass();
    }

    public static final void invokeOnSuccess(LambdaCallback callback, Object o) {
        Function1 first = (Function1) callback.first;
        if (first != null) {
            first.invoke(o);
        }
    }

    public static final void invokeWithResult(LambdaCallback callback, Object o) {
        // A null success result is dropped, so neither stored function runs.
        if (o != null) {
            ((Function2) callback.first).invoke(o, (Function0) callback.second);
        }
    }

    public static final void openJoinedConversation(LambdaCallback callback, Object o) {
        Conversation3 conversation = (Conversation3) o;
        // A null conversation opens nothing and reports nothing.
        if (conversation != null) {
            Context context = (Context) callback.first;
            FanGroupJoinPanelParams params = (FanGroupJoinPanelParams) callback.second;
            IIMChatRoomOpenService service = PluggableExtentionKt.pluggableSpiForReal(IIMChatRoomOpenService.class);
            // The join listener is installed only if the service resolves, but the panel is opened
            // either way.
            if (service != null) {
                service.setJoinListener(new FanGroupJoinListener());
            }
            FanGroupJoinManager manager = FanGroupJoinManager.INSTANCE;
            String conversationId = conversation.getConversationId();
            String enterMethod = params.getEnterMethod();
            Map<String, String> extraMap = params.getExtraMap();
            manager.getClass();
            FanGroupJoinManager.openPanel(context, conversationId, enterMethod, extraMap);
            String targetId = conversation.getConversationId();
            JoinCallback joinCallback = FanGroupJoinManager.joinCallback;
            if (joinCallback != null) {
                // Reports result code 2 with the conversation id to the shared join callback, when
                // one is set.
                joinCallback.onResult(2, targetId);
            }
            return;
        }
        FanGroupJoinManager.INSTANCE.getClass();
    }

    @Override
    public final void onError(ApiError2 error) {
        switch (kind) {
            case 0:
                invokeOnError((LambdaCallback) this, error);
                return;
            case 1:
                invokeWithArgs((LambdaCallback) this, error);
                return;
            case 2:
                showErrorToast((LambdaCallback) this, error);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0:
                invokeOnSuccess((LambdaCallback) this, o);
                return;
            case 1:
                invokeWithResult((LambdaCallback) this, o);
                return;
            case 2:
                openJoinedConversation((LambdaCallback) this, o);
                return;
            default:
                return;
        }
    }
}
