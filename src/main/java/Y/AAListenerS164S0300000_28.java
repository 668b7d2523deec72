/*
 * Animator listener with four cases picked by switchId, using the untyped slots o0 to o2. Case 0,
 * on end, passes a view, a timestamped item and a FlipperLayout to FlipperLayout.onFlipEnd. Case
 * 1, on start, clears the view's translation and places the item's view one layout height lower,
 * then makes it visible. Case 2, on start, shows an interaction widget (or applies viewer
 * permission for MULTIGUEST) and hides the view in o2 with alpha 0. On cancel it restores alpha 1
 * and runs the same show step. Case 3, on end, reports a state change, adjusts a popup's width and
 * clears its current item view.
 */
package Y;

import X.FeatureFlags133;
import X.FlipperLayout;
import X.InteractionWidgetType;
import X.LinkMicSettingsStore;
import X.LiveUtilsKt;
import X.LongPressStateListener;
import X.MovingLongPressPopup;
import X.ViewTimestampItem;
import X.ViewUtils5;

import android.animation.Animator;
import android.view.View;

public class AAListenerS164S0300000_28 implements Animator.AnimatorListener {
    // Selects which of the merged listener bodies runs.
    public final int switchId;
    public Object o0;
    public Object o1;
    public Object o2;

    /**
     * Typed constructor for the flip cases. onAnimationEnd$0 casts o1 to FlipperLayout and o2 to
     * the item, while onAnimationStart$1 expects them the other way round, so the slot order
     * depends on caseId.
     */
    public AAListenerS164S0300000_28(View view, ViewTimestampItem viewTimestampItem, FlipperLayout flipperLayout, int caseId) {
        this.switchId = caseId;
        // Case 0 stores the layout before the item.
        if (caseId != 0) {
            this.o0 = view;
            this.o1 = viewTimestampItem;
            this.o2 = flipperLayout;
            return;
        }
        // Worked case: (v, item, layout, 0) gives o1 = layout and o2 = item, as onAnimationEnd$0
        // casts them. With caseId 1, the branch above gives o1 = item and o2 = layout, as
        // onAnimationStart$1 casts them.
        this.o0 = view;
        this.o1 = flipperLayout;
        this.o2 = viewTimestampItem;
    }

    /**
     * Generic constructor that stores slots in argument order with no reordering. For example,
     * case 2 needs a FeatureFlags133, an InteractionWidgetType and a View, in that order.
     */
    public AAListenerS164S0300000_28(Object receiver, Object arg1, Object arg2, int caseId) {
        this.switchId = caseId;
        this.o0 = receiver;
        this.o1 = arg1;
        this.o2 = arg2;
    }

    public static final void onAnimationCancel$0(AAListenerS164S0300000_28 listener, Animator animator) {
    }

    public static final void onAnimationCancel$1(AAListenerS164S0300000_28 listener, Animator animator) {
    }

    /**
     * Cancel undoes the start step's alpha 0 by setting the view in o2 back to fully opaque, then
     * repeats the same show step as onAnimationStart$2.
     */
    public static final void onAnimationCancel$2(AAListenerS164S0300000_28 listener, Animator animator) {
        ViewUtils5.setAlpha((View)listener.o2, 1.0f);
        FeatureFlags133 featureFlags133 = (FeatureFlags133)listener.o0;
        InteractionWidgetType interactionWidgetType = (InteractionWidgetType)listener.o1;
        // getClass() makes a null o0 throw NullPointerException before host is read.
        featureFlags133.getClass();
        // MULTIGUEST takes a separate path through LinkMicSettingsStore. Any other type calls its
        // own show with the same host. A null o1 fails this comparison and then throws at show.
        if (interactionWidgetType == InteractionWidgetType.MULTIGUEST) {
            LinkMicSettingsStore.applyViewerPermission(featureFlags133.host);
        }
        else {
            interactionWidgetType.show(featureFlags133.host);
        }
    }

    public static final void onAnimationCancel$3(AAListenerS164S0300000_28 listener, Animator animator) {
    }

    public static final void onAnimationEnd$0(AAListenerS164S0300000_28 listener, Animator animator) {
        View view = (View)listener.o0;
        FlipperLayout flipperLayout = (FlipperLayout)listener.o1;
        // The layout is read from o1 and the item from o2, relying on the case 0 ordering done by
        // the typed constructor.
        FlipperLayout.onFlipEnd(view, (ViewTimestampItem)listener.o2, flipperLayout);
    }

    public static final void onAnimationEnd$1(AAListenerS164S0300000_28 listener, Animator animator) {
    }

    public static final void onAnimationEnd$2(AAListenerS164S0300000_28 listener, Animator animator) {
    }

    public static final void onAnimationEnd$3(AAListenerS164S0300000_28 listener, Animator animator) {
        // Case 3 needs o0 to be a LongPressStateListener and o1 an Enum; the Enum is handed on as
        // the new state.
        LongPressStateListener longPressStateListener = (LongPressStateListener)listener.o0;
        Enum enum_ = (Enum)listener.o1;
        longPressStateListener.onStateChanged(enum_);
        // After notifying, this passes 4 and the popup in o2 to ViewUtils5.setWidthIfChanged, then
        // clears the popup's curItemView so it no longer references the item view.
        ViewUtils5.setWidthIfChanged(4, (MovingLongPressPopup)listener.o2);
        ((MovingLongPressPopup)listener.o2).curItemView = null;
    }

    public static final void onAnimationRepeat$0(AAListenerS164S0300000_28 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS164S0300000_28 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS164S0300000_28 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$3(AAListenerS164S0300000_28 listener, Animator animator) {
    }

    public static final void onAnimationStart$0(AAListenerS164S0300000_28 listener, Animator animator) {
    }

    public static final void onAnimationStart$1(AAListenerS164S0300000_28 listener, Animator animator) {
        View view = (View)listener.o0;
        ViewTimestampItem viewTimestampItem = (ViewTimestampItem)listener.o1;
        FlipperLayout flipperLayout = (FlipperLayout)listener.o2;
        // Resets the current view to no offset on both axes before the item view is positioned.
        ViewUtils5.setTranslationX(view, 0.0f);
        ViewUtils5.setTranslationY(view, 0.0f);
        ViewUtils5.setTranslationX(viewTimestampItem.view, 0.0f);
        // Offsets the item view by the layout's full height. For example, a 300-pixel-tall layout
        // gives translationY 300, so the item starts exactly one layout height below its resting
        // place.
        ViewUtils5.setTranslationY(viewTimestampItem.view, flipperLayout.getHeight());
        // The item view is made visible only after its offsets are set, so it is never shown at
        // its old position.
        LiveUtilsKt.setVisible(viewTimestampItem.view);
    }

    public static final void onAnimationStart$2(AAListenerS164S0300000_28 listener, Animator animator) {
        FeatureFlags133 featureFlags133 = (FeatureFlags133)listener.o0;
        InteractionWidgetType interactionWidgetType = (InteractionWidgetType)listener.o1;
        featureFlags133.getClass();
        // Same MULTIGUEST or show branch as in onAnimationCancel$2; here it runs at start, before
        // the view is hidden.
        if (interactionWidgetType == InteractionWidgetType.MULTIGUEST) {
            LinkMicSettingsStore.applyViewerPermission(featureFlags133.host);
        }
        else {
            interactionWidgetType.show(featureFlags133.host);
        }
        // The view in o2 becomes fully transparent at start; only the cancel body for this case
        // sets it back to 1.
        ViewUtils5.setAlpha((View)listener.o2, 0.0f);
    }

    public static final void onAnimationStart$3(AAListenerS164S0300000_28 listener, Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Four-way dispatch; an id outside 0..3 matches no case and returns.
        switch (this.switchId) {
            case 0: {
                AAListenerS164S0300000_28.onAnimationCancel$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS164S0300000_28.onAnimationCancel$1(this, animator);
                return;
            }
            case 2: {
                AAListenerS164S0300000_28.onAnimationCancel$2(this, animator);
                return;
            }
            case 3: {
                AAListenerS164S0300000_28.onAnimationCancel$3(this, animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only cases 0 and 3 act on end; cases 1 and 2 have empty end bodies.
        switch (this.switchId) {
            case 0: {
                AAListenerS164S0300000_28.onAnimationEnd$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS164S0300000_28.onAnimationEnd$1(this, animator);
                return;
            }
            case 2: {
                AAListenerS164S0300000_28.onAnimationEnd$2(this, animator);
                return;
            }
            case 3: {
                AAListenerS164S0300000_28.onAnimationEnd$3(this, animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Every repeat body is empty, so repeats are ignored for all ids.
        switch (this.switchId) {
            case 0: {
                AAListenerS164S0300000_28.onAnimationRepeat$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS164S0300000_28.onAnimationRepeat$1(this, animator);
                return;
            }
            case 2: {
                AAListenerS164S0300000_28.onAnimationRepeat$2(this, animator);
                return;
            }
            case 3: {
                AAListenerS164S0300000_28.onAnimationRepeat$3(this, animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Cases 1 and 2 act on start; cases 0 and 3 do nothing here.
        switch (this.switchId) {
            case 0: {
                AAListenerS164S0300000_28.onAnimationStart$0(this, animator);
                return;
            }
            case 1: {
                AAListenerS164S0300000_28.onAnimationStart$1(this, animator);
                return;
            }
            case 2: {
                AAListenerS164S0300000_28.onAnimationStart$2(this, animator);
                return;
            }
            case 3: {
                AAListenerS164S0300000_28.onAnimationStart$3(this, animator);
                return;
            }
        }
    }
}
