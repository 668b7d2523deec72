/*
 * Coroutine body that writes a list of action bar button configs into a cache keyed by
 * conversation. create copies the view model and the list into a fresh instance bound to a new
 * continuation, and invoke runs that instance. invokeSuspend does all the work in one pass with no
 * suspension point, and the key comes from the view model's session info.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.actionbar.ActionBarButtonConfBusiness;
import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarVM;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarVM$storeCacheOfBusinessActionBar$1", f = "BusinessChatActionBarVM.kt", l = {}, m = "invokeSuspend")
public final class ButtonLoadTask extends SuspendLambda implements Function2 {

    public final BusinessChatActionBarVM viewModel;

    public final List<ActionBarButtonConfBusiness> buttonConfigs;

    public ButtonLoadTask(BusinessChatActionBarVM viewModel, List<ActionBarButtonConfBusiness> buttonConfigs, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.buttonConfigs = buttonConfigs;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ButtonLoadTask(this.viewModel, this.buttonConfigs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BusinessChatActionBarVM@a852.storeCacheOfBusinessActionBar$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        SessionInfo sessionInfo = this.viewModel.getSessionInfo();
        // With no session info or no conversation id, nothing is stored, and the task still
        // completes with Unit.
        if (sessionInfo != null) {
            String sessionId = sessionInfo.getConversationId();
            if (sessionId != null) {
                List<ActionBarButtonConfBusiness> list = this.buttonConfigs;
                // A null or empty list stores an empty string instead of JSON. Otherwise
                // GsonUtils6.toJson serializes the list with false as its flag, under the fixed
                // key "business_chat_action_bar_btn_conf_cache".
                ConversationCacheStore.put(sessionId, "business_chat_action_bar_btn_conf_cache", (list == null || list.isEmpty()) ? "" : GsonUtils6.toJson(list, false));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BusinessChatActionBarVM@a852.storeCacheOfBusinessActionBar$1");
        return unit;
    }
}
