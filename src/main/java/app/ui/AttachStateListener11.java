/*
 * Lets one listener class serve several views, with an integer kind, fixed at construction,
 * choosing which attach and detach handlers run against the untyped owner. Each handler casts
 * owner to the type its kind expects, so kind and owner must be paired correctly or the callback
 * throws ClassCastException. Kind 0 records attachment on a PagerView, kind 1 ends a
 * NearbyTabHolder's lifecycle on detach, and kind 3 asks a publish-status ability to refresh the
 * attached view. Kinds outside 0 to 3 do nothing on either event.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.poi.videopublish.IPoiPublishUpdateUiStatusAbility;

public class AttachStateListener11
implements View.OnAttachStateChangeListener {
    public Object owner;
    public final int kind;
    public AttachStateListener11(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Case 0 has no body and drops out of the switch to the pager call below, while default
        // returns before reaching it.
        switch (this.kind) {
            default: {
                return;
            }
            case 3: {
                AttachStateListener11.onAttachedUpdateStatus((AttachStateListener11)this, (View)view);
                return;
            }
            case 2: {
                AttachStateListener11.onAttachedNoop2((AttachStateListener11)this, (View)view);
                return;
            }
            case 1: {
                AttachStateListener11.onAttachedNoop1((AttachStateListener11)this, (View)view);
                return;
            }
            case 0: 
        }
        AttachStateListener11.markPagerAttached((AttachStateListener11)this, (View)view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            default: {
                return;
            }
            case 3: {
                AttachStateListener11.onDetachedNoop((AttachStateListener11)this, (View)view);
                return;
            }
            case 2: {
                AttachStateListener11.onDetachedSelection((AttachStateListener11)this, (View)view);
                return;
            }
            case 1: {
                AttachStateListener11.destroyNearbyLifecycle((AttachStateListener11)this, (View)view);
                return;
            }
            case 0: 
        }
        AttachStateListener11.markPagerDetached((AttachStateListener11)this, (View)view);
    }

    /**
     * Stores the view as well as setting the flag; on detach only the flag is cleared, so
     * attachedView keeps the last attached view.
     */
    public static final void markPagerAttached(AttachStateListener11 this$0, View view) {
        ((PagerView)this$0.owner).hasAlreadyAttached = true;
        ((PagerView)this$0.owner).attachedView = view;
    }

    public static final void markPagerDetached(AttachStateListener11 this$0, View view) {
        ((PagerView)this$0.owner).hasAlreadyAttached = false;
    }

    public static final void onAttachedNoop1(AttachStateListener11 this$0, View view) {
    }

    /**
     * Sends ON_STOP before ON_DESTROY, so observers see the stop before the destroy when the
     * holder's view leaves the window.
     */
    public static final void destroyNearbyLifecycle(AttachStateListener11 this$0, View view) {
        ((NearbyTabHolder)this$0.owner).lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ((NearbyTabHolder)this$0.owner).lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public static final void onAttachedNoop2(AttachStateListener11 this$0, View view) {
    }

    /**
     * Only casts owner and calls getClass on it, so a detach for kind 2 changes no state.
     */
    public static final void onDetachedSelection(AttachStateListener11 this$0, View view) {
        ((SelectionAdapter)this$0.owner).getClass();
    }

    public static final void onAttachedUpdateStatus(AttachStateListener11 this$0, View view) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner)this$0.owner;
        // Only an AssemContextHolder owner gets an update; any other owner type leaves the view
        // untouched.
        if (lifecycleOwner instanceof AssemContextHolder && lifecycleOwner != null) {
            AssemContext assemContext = PoiViewModelHelper.getAssemContext(lifecycleOwner);
            // A null context or a null ability lookup ends the method quietly, so the status view
            // is updated only when both are found.
            if (assemContext != null) {
                IPoiPublishUpdateUiStatusAbility ability = AbilityRegistry.getAbility(AbilityScope.of(assemContext, null), IPoiPublishUpdateUiStatusAbility.class, null);
                if (ability != null) {
                    ability.updateStatusView(view);
                }
            }
        }
    }

    public static final void onDetachedNoop(AttachStateListener11 this$0, View view) {
    }
}
