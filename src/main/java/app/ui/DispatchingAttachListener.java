/*
 * Carries out one of two attach-state behaviours chosen by the type code fixed at construction,
 * with the two untyped fields holding whatever objects that behaviour casts them to. Each callback
 * switches on type and forwards to a static handler that receives this listener as its first
 * argument; codes other than 0 and 1 do nothing. Type 0 acts only on detach, removing a global
 * layout listener held in secondary from the view tree observer of the view held in primary. Type
 * 1 acts only on attach: it builds and starts a page controller for the page host in primary,
 * resolves the host's owner, then unregisters itself so the work runs once.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

/**
 * Attach-state listener whose behaviour is selected by {@code type}.
 */
public class DispatchingAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the behaviour and is final, so one instance keeps one behaviour for life, while
     * primary and secondary stay reassignable.
     */
    public final int type;
    public Object primary;

    public Object secondary;


    /**
     * Callers must pass objects matching the casts of the chosen type; a mismatch throws
     * ClassCastException at callback time, not here.
     */
    public DispatchingAttachListener(Object primary, Object secondary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }


    @Override  // android.view.View$OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.type) {
            case 0:{
                onViewAttachedToWindow$0(((DispatchingAttachListener)this), view);
                return;
            }
            case 1:{
                onViewAttachedToWindow$1(((DispatchingAttachListener)this), view);
                return;
            }
            // Unknown codes are ignored without error.
            default:{
            }
        }
    }

    @Override  // android.view.View$OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.type) {
            case 0:{
                onViewDetachedFromWindow$0(((DispatchingAttachListener)this), view);
                return;
            }
            case 1:{
                onViewDetachedFromWindow$1(((DispatchingAttachListener)this), view);
                return;
            }
            default:{
            }
        }
    }

    /**
     * Type 0 needs no attach work; its cleanup is in onViewDetachedFromWindow$0.
     */
    public static final void onViewAttachedToWindow$0(DispatchingAttachListener this$0, View v) {
    }

    public static final void onViewAttachedToWindow$1(DispatchingAttachListener this$0, View v) {
        // primary must be a PageHost2 and secondary a PageConfig5; a fresh controller replaces any
        // previous one each time this runs.
        PageController newController = new PageController(((PageHost2)this$0.primary), ((PageConfig5)this$0.secondary));

        ((PageHost2)this$0.primary).controller = newController;
        // The field is read back and null-checked before start, so start is called on the
        // controller just stored.
        PageController controller = ((PageHost2)this$0.primary).controller;
        if(controller != null) {
            controller.start();
        }

        PageHost2 pageHost = (PageHost2)this$0.primary;
        View hostView = ((PageHost2)this$0.primary).host.getView();
        Context context = ((PageHost2)this$0.primary).host.getHostContext();
        // The owner comes from the host view plus the activity resolved from the host context; a
        // null context passes null as the second argument.
        pageHost.owner = SAFHelper.resolveOwner(hostView, (context == null ? null : ActivityResolver2.resolve(context)));
        // Only needed once: stop listening after the first attach.
        View view = ((PageHost2)this$0.primary).host.getView();
        // If getView returns null the listener stays registered, so a later attach would build and
        // start another controller.
        if(view != null) {
            view.removeOnAttachStateChangeListener(this$0);
        }
    }

    public static final void onViewDetachedFromWindow$0(DispatchingAttachListener this$0, View v) {
        // The observer is fetched from the view at detach time, so the layout listener stops
        // firing once the view leaves the window.
        ViewUtils2.removeOnGlobalLayoutListener(((View)this$0.primary).getViewTreeObserver(), ((ViewTreeObserver.OnGlobalLayoutListener)this$0.secondary));
    }

    public static final void onViewDetachedFromWindow$1(DispatchingAttachListener this$0, View v) {
    }
}
