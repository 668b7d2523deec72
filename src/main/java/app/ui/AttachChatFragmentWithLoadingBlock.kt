package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationEntranceInfo
import com.ss.android.ugc.aweme.tako.ui.TakoChatRootFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AFwS248S0000000_19

suspend fun TakoChatRootFragment.attachChatFragmentWithLoadingBlock(
    subConversationInfo: SubConversationEntranceInfo?,
    retryOnFailure: Boolean,
    startTimeMillis: Long,
    loadingHolder: BooleanHolder,
    resultHolder: BooleanHolder
) {
    TraceLogger.begin("TakoChatRootFragment@b942.attachChatFragmentWithLoading\$2");
    val context = AppContextHolder2.getContext();
    val sessionListener = AFwS196S0000000_19.`get$arr$`(401);
    val params = this.enterParams;
    val botInfo = if (params != null) params.botInfo else null;
    val botId = if (botInfo != null) botInfo.botId else 1L;
    val botSource = if (botInfo != null) botInfo.botSource else 1;
    val botType: Int? = if (botInfo != null) botInfo.botType else null;
    val botMode: Int? = if (botInfo != null) botInfo.botMode else null;
    val useIndependentDomain: Boolean = if (botInfo != null) botInfo.useIndependentDomain else false;
    val subConversationId = if (subConversationInfo != null) subConversationInfo.subConversationId else null;
    val session = Companion.createChatSession(
        Companion.INSTANCE, context, sessionListener, null, null, null, null, botId, botSource,
        IntValueMapper.map(botType),
        IntValueMapper.map(botMode),
        useIndependentDomain, false, subConversationId, subConversationInfo, AFwS248S0000000_19.`get$arr$`(575), false, null, 200828
    );
    var loaded: Boolean = suspendCoroutineUninterceptedOrReturn { continuation ->
        TakoChatSession.load(session, false, false, false, 0, null, false, null, continuation, 249)
    };
    // 首次加载失败时再试一次
    if (!loaded && retryOnFailure) {
        loaded = suspendCoroutineUninterceptedOrReturn { continuation ->
            TakoChatSession.load(session, false, false, false, 0, null, false, null, continuation, 249)
        };
    }

    if (!loaded) {
        FragmentToasts.showFragmentToast(this, R.string.lft, null, null, 28);
        val enterParamsForFrom = this.enterParams;
        var enterFrom: String? = if (enterParamsForFrom != null) enterParamsForFrom.enterFrom else null;
        if (enterFrom == null) {
            enterFrom = "";
        }

        var enterMethod = "";
        val enterParamsForMethod = this.enterParams;
        if (enterParamsForMethod != null) {
            val method = enterParamsForMethod.enterMethod;
            if (method != null) {
                enterMethod = method;
            }
        }

        TakoEventTracker.reportLoadingToastFail(TakoEventTracker.INSTANCE, enterFrom, enterMethod, System.currentTimeMillis() - startTimeMillis);
    }

    val callback = ChatLoadingCallback(this, loadingHolder, startTimeMillis, resultHolder);
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Companion.bindSession(Companion.INSTANCE, session, callback, continuation, 2)
    };
    TraceLogger.end("TakoChatRootFragment@b942.attachChatFragmentWithLoading\$2");
}
