/*
 * Works out the emoji button state from a load state and a panel policy and writes it into a
 * shared holder. Each invoke builds a fresh instance, copies the two inputs into its fields and
 * runs invokeSuspend at once. That finishes without suspending and returns Unit.
 */
package app.ui;

import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.quickchat.ui.assem.QuickDMEmojiAbility$getEmojiBtnStateFlow$1$1", f = "IMQuickMessageInputVM.kt", l = {}, m = "invokeSuspend")
public final class EmojiBtnStateSuspendLambda extends SuspendLambda implements FourArgCallback {

    public final ValueHolder7<EmojiButtonState> emojiBtnState;

    public EmojiBtnStateSuspendLambda(ValueHolder7<EmojiButtonState> emojiBtnState, Continuation<? super EmojiBtnStateSuspendLambda> continuation) {
        // Arity 4: receiver, load state, panel policy and continuation.
        super(4, (Continuation) continuation);
        this.emojiBtnState = emojiBtnState;
    }

    public LoadState36 state;
    public PanelPolicyBase panelPolicy;

    @Override
    public final Object invoke(Object receiver, Object state, Object panelPolicy, Object suspendContinuation) {
        // A new instance per call keeps one call's inputs apart from another's; the first argument
        // is ignored.
        EmojiBtnStateSuspendLambda continuation = new EmojiBtnStateSuspendLambda(emojiBtnState, (Continuation)suspendContinuation);
        continuation.state = (LoadState36)state;
        continuation.panelPolicy = (PanelPolicyBase)panelPolicy;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("QuickDMEmojiAbility@6d1f.getEmojiBtnStateFlow$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        ValueHolder7<EmojiButtonState> stateHolder = emojiBtnState;
        // Active recording wins and gives Hidden whatever the policy; otherwise an EmojiPanelEvent
        // policy gives Disabled, and any other policy gives Visible with EMOJI.
        stateHolder.setValue(RecordStateUtils.isActive(state) ? EmojiButtonHidden.INSTANCE : panelPolicy instanceof EmojiPanelEvent ? EmojiButtonDisabled.INSTANCE : new EmojiButtonVisible(EmojiPanelType.EMOJI));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("QuickDMEmojiAbility@6d1f.getEmojiBtnStateFlow$1$1");
        return unit;
    }

}
