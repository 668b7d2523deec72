/*
 * A single View attach-state listener whose integer kind picks one of five attach/detach
 * behaviours, each applied to the untyped target cast to the type that behaviour needs. On attach,
 * kind 3 shows a noticeboard and kind 4 adds a top-bar assem's draw and scroll-changed listeners
 * to the view's tree observer, while kinds 0 to 2 do nothing. On detach, kind 0 flushes pending
 * co-host list items, kind 1 unregisters itself and cancels a job, kind 2 posts a lost-parent
 * report for a window mask, kind 3 hides the noticeboard and kind 4 removes the two tree-observer
 * listeners. A target whose type does not match its kind fails with ClassCastException only when a
 * handler that uses it runs.
 */
package app.ui;

import app.runnables.DualTargetRunnable;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.WindowMaskAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestTopBarAssem;

public class AttachStateListener6 implements View.OnAttachStateChangeListener {
    /**
     * Fixed at construction; any value outside 0 to 4 makes both callbacks return without doing
     * anything.
     */
    public final int kind;
    /**
     * Must match kind: NoticeboardBase for 3, MessageRequestTopBarAssem for 4, and on detach
     * CoHostListScrollListener for 0, JobHandle for 1, WindowMaskAssem for 2.
     */
    public Object target;

    public static final void onAttachedIdle(AttachStateListener6 this$0, View view) {
    }

    public static final void onAttachedIdle1(AttachStateListener6 this$0, View view) {
    }

    public static final void onAttachedIdle2(AttachStateListener6 this$0, View view) {
    }

    public static final void onAttachedShowNoticeboard(AttachStateListener6 this$0, View view) {
        ((NoticeboardBase) this$0.target).onShow();
    }

    public static final void onAttachedRegisterListeners(AttachStateListener6 this$0, View view) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // ViewTreeObserver add calls throw IllegalStateException on a dead observer, so
        // registration is skipped entirely in that case rather than failing.
        if (viewTreeObserver.isAlive()) {
            MessageRequestTopBarAssem assem = (MessageRequestTopBarAssem) this$0.target;
            // Detach kind 4 reads these same two lazy fields, so it removes the listeners added
            // here as long as each lazy returns one instance.
            ViewTreeObserver.OnDrawListener drawListener = (ViewTreeObserver.OnDrawListener) assem.drawListenerLazy.getValue();
            viewTreeObserver.addOnDrawListener(drawListener);
            ListenerRegistry.record(viewTreeObserver, drawListener, ViewTreeObserver.OnDrawListener.class);
            ViewTreeObserver.OnScrollChangedListener scrollChangedListener = (ViewTreeObserver.OnScrollChangedListener) assem.scrollChangedListenerLazy.getValue();
            viewTreeObserver.addOnScrollChangedListener(scrollChangedListener);
            ListenerRegistry.record(viewTreeObserver, scrollChangedListener, ViewTreeObserver.OnScrollChangedListener.class);
        }
    }

    public static final void onDetachedFlushItems(AttachStateListener6 this$0, View view) {
        ((CoHostListScrollListener) this$0.target).flushPendingItems();
    }

    public static final void onDetachedCancelJob(AttachStateListener6 this$0, View view) {
        // Removing itself first means this listener cancels the job on the first detach only; a
        // later re-attach and detach of the view no longer reaches it.
        view.removeOnAttachStateChangeListener(this$0);
        ((JobHandle) this$0.target).cancel(null);
    }

    public static final void onDetachedReportLostParent(AttachStateListener6 this$0, View view) {
        // The Throwable is created here, on detach, so its stack shows the detach path; it is
        // handed with the assem to a runnable posted on the window view.
        Throwable ex = new Throwable("WindowMaskAssem_LostParent");
        View windowView = ((WindowMaskAssem) this$0.target).getWindowView();
        // With no window view nothing is posted and the Throwable is discarded.
        if (windowView != null) {
            HandlerHook.viewPost(windowView, new DualTargetRunnable((WindowMaskAssem) this$0.target, ex, 92));
        }
    }

    public static final void onDetachedHideNoticeboard(AttachStateListener6 this$0, View view) {
        ((NoticeboardBase) this$0.target).onHide();
    }

    public static final void onDetachedUnregisterListeners(AttachStateListener6 this$0, View view) {
        // Uses the same alive check as attach, so a dead observer leaves the listeners in place
        // instead of throwing.
        if (view.getViewTreeObserver().isAlive()) {
            ViewUtils2.removeOnDrawListener(view.getViewTreeObserver(),
                    (ViewTreeObserver.OnDrawListener) ((MessageRequestTopBarAssem) this$0.target).drawListenerLazy.getValue());
            ViewUtils2.removeOnScrollChangedListener(view.getViewTreeObserver(),
                    (ViewTreeObserver.OnScrollChangedListener) ((MessageRequestTopBarAssem) this$0.target).scrollChangedListenerLazy.getValue());
        }
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Each case returns right after its handler, so exactly one handler runs per attach.
        switch (this.kind) {
            case 0:
                onAttachedIdle(this, v);
                return;
            case 1:
                onAttachedIdle1(this, v);
                return;
            case 2:
                onAttachedIdle2(this, v);
                return;
            case 3:
                onAttachedShowNoticeboard(this, v);
                return;
            case 4:
                onAttachedRegisterListeners(this, v);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Detach uses the same kind numbering as attach, so one instance pairs its attach action
        // with the matching detach action, such as kind 3 showing then hiding.
        switch (this.kind) {
            case 0:
                onDetachedFlushItems(this, v);
                return;
            case 1:
                onDetachedCancelJob(this, v);
                return;
            case 2:
                onDetachedReportLostParent(this, v);
                return;
            case 3:
                onDetachedHideNoticeboard(this, v);
                return;
            case 4:
                onDetachedUnregisterListeners(this, v);
                return;
            default:
                return;
        }
    }

    /**
     * The target is not checked here; kinds 0 to 2 never read it on attach, so a wrong type only
     * shows up on detach.
     */
    public AttachStateListener6(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
