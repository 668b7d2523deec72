/*
 * Runs one of two deferred steps that end a typewriter text animation, picked by the tag given at
 * construction. Tag 0 renders a controller's final markdown span into a message card. Tag 1
 * renders a typing session's full text and then clears its typing state. Each path opens a named
 * trace section and runs its step. Any throwable is rethrown unless ExceptionFilter reports it as
 * ignorable.
 */
package Y;

import X.EntityClickCallback;
import X.EntityShowCallback;
import X.ExceptionFilter;
import X.LinkClickListener2;
import X.LinkClickListener3;
import X.MarkDownInfo;
import X.MessageCardView;
import X.MessageStateStore;
import X.RenderOptions;
import X.TakoConversation;
import X.TakoConversationManager;
import X.TraceSection;
import X.TypewriterController;
import X.TypewriterController2;
import X.TypewriterRenderer;
import X.TypewriterSpan;
import X.TypingSession;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

public class ARunnableS1S0800000_19 implements Runnable {
    /**
     * Selects the branch in run(); only 0 and 1 do work, and any other value makes run() return
     * with no effect.
     */
    public final int $t;
    /**
     * The captured values mean different things per tag. For tag 0, l0 is the controller and l1
     * the card view. For tag 1, l0 is the controller and l1 the typing session. In both, l2 to l7
     * hold the two render options, the two link listeners and the two entity callbacks, in that
     * order.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;
    public Object l5;
    public Object l6;
    public Object l7;

    public ARunnableS1S0800000_19(Object captured0, Object captured1, Object captured2, Object captured3, Object captured4,
            Object captured5, Object captured6, Object captured7, int type) {
        $t = type;
        l0 = captured0;
        l1 = captured1;
        l2 = captured2;
        l3 = captured3;
        l4 = captured4;
        l5 = captured5;
        l6 = captured6;
        l7 = captured7;
    }

    public static final void run$0(ARunnableS1S0800000_19 runnable) {
        TraceSection.begin("IncrementalTypewriterManager@aeca.finishTyping$1");
        try {
            TypewriterController typewriterController = (TypewriterController) runnable.l0;
            MarkDownInfo markDownInfo = typewriterController.targetKey;
            // With no target markdown there is nothing to render, so the step ends without
            // touching the card.
            if (markDownInfo != null) {
                MessageCardView messageCardView = (MessageCardView) runnable.l1;
                RenderOptions renderOptions = (RenderOptions) runnable.l2;
                RenderOptions renderOptions2 = (RenderOptions) runnable.l3;
                LinkClickListener3 linkClickListener3 = (LinkClickListener3) runnable.l4;
                LinkClickListener2 linkClickListener2 = (LinkClickListener2) runnable.l5;
                EntityClickCallback entityClickCallback = (EntityClickCallback) runnable.l6;
                EntityShowCallback entityShowCallback = (EntityShowCallback) runnable.l7;
                // The span is built from the controller's current content text; a null result
                // skips the final render.
                TypewriterSpan span = typewriterController.getOrCreateSpan(messageCardView, markDownInfo, typewriterController.contentText);
                if (span != null) {
                    TypewriterController.renderFinal(messageCardView, span, renderOptions, renderOptions2, linkClickListener3, linkClickListener2, entityClickCallback, entityShowCallback);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("IncrementalTypewriterManager@aeca.finishTyping$1");
    }

    public static final void run$1(ARunnableS1S0800000_19 runnable) {
        TraceSection.begin("IncrementalTypewriterManager@8a9f.finishTyping$1");
        try {
            runnable.finishTyping();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("IncrementalTypewriterManager@8a9f.finishTyping$1");
    }

    /**
     * The full render reads session.fullText and session.pendingText before the lines below null
     * out pendingText, so it must come first. The typing-finished flag is keyed by the message
     * uuid, or by null when the session has no message.
     */
    public final void finishTyping() {
        TypewriterRenderer renderer = TypewriterRenderer.INSTANCE;
        TypewriterController2 controller = (TypewriterController2) this.l0;
        TypingSession session = (TypingSession) this.l1;
        renderer.renderFully(controller, session.fullText, session.pendingText, (RenderOptions) l2, (RenderOptions) l3,
                (LinkClickListener3) l4, (LinkClickListener2) l5, (EntityClickCallback) l6, (EntityShowCallback) l7);
        Message message = ((TypingSession) this.l1).message;
        MessageStateStore.markTypingFinished(message != null ? message.uuid : null, true);
        TypingSession session2 = (TypingSession) this.l1;
        Long conversationShortId = session2.conversationShortId;
        Integer conversationType = session2.conversationType;
        // The conversation is looked up by type and short id; if none is found, only the session
        // fields below are cleared.
        TakoConversation conversation = TakoConversationManager.findConversation(conversationType, conversationShortId);
        if (conversation != null) {
            conversation.viewModel.getTypingState().reset();
        }
        // Clear the typing state once the final text has been rendered
        TypingSession session3 = (TypingSession) this.l1;
        session3.typing = false;
        session3.typingJob = null;
        session3.pendingText = null;
        session3.typingCallback = null;
    }

    @Override
    public final void run() {
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the tag so an instance shows which branch it runs; tag 1 gives "1_" followed by
        // the default Object string.
        return Integer.toString(this.$t) + "_" + super.toString();
    }
}
