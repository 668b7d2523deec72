/*
 * Pre-draw listener with seven behaviors selected by kind, each reading owner and view through
 * casts that depend on the kind. Kinds 0, 2, 3, 5 and 6 wait for a condition on the owner: a
 * pending flag, an enabled module with no start time, a loaded module with no ready time, a page
 * the monitor accepts, or a ready frame. Once it holds, they do their work and unregister from the
 * view's tree observer, so later frames pass through. Kinds 1 and 4 do their work and unregister
 * on the first pre-draw. Every known kind returns true so the draw goes on; an unknown kind
 * returns false, which cancels the current draw.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager;
import com.ss.android.ugc.aweme.ecommerce.event.monitor.IPageNodeMonitorService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public class PreDrawListener5
        implements ViewTreeObserver.OnPreDrawListener {

    public final int kind;
    /**
     * For kinds 1 and 4, owner is the observed View and view holds the Function0 callback or the
     * OrderSubmitFragment; for the other kinds, owner is the object whose state is checked and
     * view is the observed View.
     */
    public Object owner;
    public Object view;

    public PreDrawListener5(Object owner, Object view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    // ---- kind 0: once pending, post a frame callback then remove listener ----
    public static final boolean dispatchOnPreDraw(PreDrawListener5 self) {
        PdpDispatcherSet dispatcherSet = (PdpDispatcherSet) self.owner;
        // Until pending is set, the listener stays registered and checks again on the next
        // pre-draw.
        if (!dispatcherSet.pending) return true;
        FrameDispatcher2 frameDispatcher2 = new FrameDispatcher2(dispatcherSet);
        // The work is deferred to the next Choreographer frame instead of being done inside the
        // pre-draw pass.
        ViewUtils5.getChoreographer().postFrameCallback(frameDispatcher2);
        ViewUtils5.removeOnPreDrawListener(((View) self.view).getViewTreeObserver(), self);
        return true;
    }

    // ---- kind 1: remove listener and invoke callback ----
    public static final boolean runAfterPreDraw(PreDrawListener5 self) {
        // Removing the listener from an observer that is no longer alive throws, so the removal is
        // guarded; the callback runs either way.
        if (((View) self.owner).getViewTreeObserver().isAlive()) {
            ViewUtils5.removeOnPreDrawListener(((View) self.owner).getViewTreeObserver(), self);
        }
        ((Function0) self.view).invoke();
        return true;
    }

    // ---- kind 2: record start time ----
    public static final boolean stampStartTime(PreDrawListener5 self) {
        ModuleManager moduleManager = (ModuleManager) self.owner;
        // A startTime of 0 marks it as unset, so the stamp is taken once; a disabled module keeps
        // the listener registered and is rechecked each pre-draw.
        if (moduleManager.enabled && moduleManager.startTime == 0L) {
            moduleManager.startTime = System.currentTimeMillis();
            ViewUtils5.removeOnPreDrawListener(((View) self.view).getViewTreeObserver(), self);
        }
        return true;
    }

    // ---- kind 3: record ready time ----
    public static final boolean stampReadyTime(PreDrawListener5 self) {
        if (((ModuleManager) self.owner).isLoaded()) {
            ModuleManager moduleManager = (ModuleManager) self.owner;
            // Same once-only rule as the start stamp, gated on isLoaded instead of enabled.
            if (moduleManager.readyTime == 0L) {
                moduleManager.readyTime = System.currentTimeMillis();
                ViewUtils5.removeOnPreDrawListener(((View) self.view).getViewTreeObserver(), self);
            }
        }
        return true;
    }

    // ---- kind 4: remove listener, then hand the recycler view to the fragment ----
    public static final boolean applyFragmentRecycler(PreDrawListener5 self) {
        ViewUtils5.removeOnPreDrawListener(((RecyclerView) self.owner).getViewTreeObserver(), self);
        OrderSubmitFragment fragment = (OrderSubmitFragment) self.view;
        // The fragment's reference to this listener is cleared before binding, since the listener
        // has just been unregistered.
        fragment.preDrawListener = null;
        fragment.bindRecyclerView((RecyclerView) self.owner);
        return true;
    }

    // ---- kind 5: once the monitor accepts the page, remove listener ----
    public static final boolean checkPageExposure(PreDrawListener5 self) {
        Exposable exposable = (TrackedPage) self.owner;
        // The service is looked up on every pre-draw until recordFirstDraw returns true.
        IPageNodeMonitorService monitor =
                ServiceManager.get().getService(IPageNodeMonitorService.class);
        if (monitor.recordFirstDraw(exposable.getPageName())) {
            ViewUtils5.removeOnPreDrawListener(((View) self.view).getViewTreeObserver(), self);
        }
        return true;
    }

    // ---- kind 6: once the frame is ready, post a frame callback then remove listener ----
    public static final boolean scheduleFrameHolder(PreDrawListener5 self) {
        DelayedFrameHolder frameHolder =
                (DelayedFrameHolder) self.owner;
        if (frameHolder.frameReady) {
            FrameDispatcher frameDispatcher =
                    new FrameDispatcher(frameHolder);
            ViewUtils5.getChoreographer().postFrameCallback(frameDispatcher);
            ViewUtils5.removeOnPreDrawListener(((View) self.view).getViewTreeObserver(), self);
        }
        return true;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0: return dispatchOnPreDraw(this);
            case 1: return runAfterPreDraw(this);
            case 2: return stampStartTime(this);
            case 3: return stampReadyTime(this);
            case 4: return applyFragmentRecycler(this);
            case 5: return checkPageExposure(this);
            case 6: return scheduleFrameHolder(this);
            default: return false;
        }
    }
}
