/*
 * One animator listener class serves several unrelated animations, chosen by kind, and keeps three
 * captured objects whose types and order depend on that kind. Each constructor puts its arguments
 * into the slots that the matching callback casts them from, so the kind passed at construction
 * must agree with the constructor used. Kinds 4 and 5 split one clear-screen transition between
 * start and end. Kind 4 publishes the event and stores its cleared value on start, and raises the
 * text flag on end. Kind 5 lowers the flag and publishes on start, and stores the cleared value on
 * end. Kind 1 only schedules later work, and kind 3 wires up a share view.
 */
package Y;

import app.ui.AnimationConfig4;
import app.ui.AnimationController;
import app.ui.AnimationHelper2;
import app.ui.BoostCardWidget;
import app.ui.ClearScreenLayoutEvent;
import app.ui.DataKey2;
import app.ui.DisplayUtils3;
import app.ui.EventBus10;
import app.ui.IntHolder;
import app.ui.MainThreadHandler;
import app.ui.ShareCompleteEvent;
import app.ui.TextFlagHolder;
import app.ui.ThemeAttributeResolver;
import app.ui.VideoShareViewProvider;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.widget.LiveSlideUpGuideWidget;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public class ALAdapterS3S0300000_6 extends AnimatorListenerAdapter {
    // Selects which animation this shared listener serves; the meaning of the captured values depends on it.
    public final int kind;
    /**
     * The slots hold captured values as plain objects and each callback casts them, so a mismatch
     * between kind and contents fails with a ClassCastException only when the callback runs.
     */
    public Object first;
    public Object second;
    public Object third;

    public ALAdapterS3S0300000_6(final ClearScreenLayoutEvent event, final ConstraintProperty property, final LayeredElementContext context, final int kind) {
        super();
        this.kind = kind;
        // Subtracting from 4 makes case 0 mean kind 4, which stores the property first and the
        // event second, as the kind 4 start callback reads them. Kind 5 gives -1 and takes the
        // default order, with the event first, which both kind 5 callbacks expect.
        switch (4 - this.kind) {
            default: {
                this.first = event;
                this.second = property;
                this.third = context;
                break;
            }
            case 0: {
                this.first = property;
                this.second = event;
                this.third = context;
                break;
            }
        }
    }

    public ALAdapterS3S0300000_6(final AnimationController controller, final LivePlayFragment fragment, final LivePlayFragment otherFragment, final int kind) {
        this.kind = kind;
        // Kind 0 puts a fragment first and the controller second, as the kind 0 end callback casts
        // them. Any other kind, such as 1, keeps the controller first, which is the order kind 1
        // hands on to its runnable.
        switch (this.kind) {
            default: {
                this.first = controller;
                this.second = fragment;
                this.third = otherFragment;
                break;
            }
            case 0: {
                this.first = fragment;
                this.second = controller;
                this.third = otherFragment;
                break;
            }
        }
    }

    /**
     * Stores the values exactly as given, so the caller must already match the layout the chosen
     * kind reads, for example a BoostCardWidget followed by two IntHolders for kind 2.
     */
    public ALAdapterS3S0300000_6(final Object first, final Object second, final Object third, final int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            case 0: {
                // Stops the guide widget's running animation, if any, before hiding the widget;
                // when no widget is attached, both steps are skipped.
                final LiveSlideUpGuideWidget widget = ((LivePlayFragment)this.first).slideUpGuideWidget;
                if (widget != null) {
                    final AnimationConfig4 animationConfig = widget.animationConfig;
                    if (animationConfig != null) {
                        animationConfig.cancel();
                    }
                    ((LivePlayFragment)this.first).slideUpGuideWidget.hide();
                }
                // Both fragments are put back to zero translation before the controller's listener
                // is told the animation finished, so that listener sees the reset layout.
                AnimationController.setTranslation(0.0f, 0.0f, (LivePlayFragment)this.third);
                AnimationController.setTranslation(0.0f, 0.0f, (LivePlayFragment)this.first);
                ((AnimationController)this.second).listener.onFinished();
                break;
            }
            case 1: {
                // Instead of acting now, posts a kind 7 runnable holding the same three values, in
                // the same order, to the main-thread handler to run 3000 ms later.
                ViewUtils5.postDelayed(3000L, MainThreadHandler.get(), new ARunnableS46S0300000_6((AnimationController)this.first, (LivePlayFragment)this.second, (LivePlayFragment)this.third, 7));
                break;
            }
            // Records the final widths of the label and content views into the two holders, using
            // 0 when a view is missing, then updates the hint view's visibility if that view
            // exists.
            case 2: {
                ((IntHolder)this.second).element = (((BoostCardWidget)this.first).labelView != null) ? ((BoostCardWidget)this.first).labelView.getWidth() : 0;
                ((IntHolder)this.third).element = (((BoostCardWidget)this.first).contentView != null) ? ((BoostCardWidget)this.first).contentView.getWidth() : 0;
                if (((BoostCardWidget)this.first).hintView != null) {
                    ViewUtils5.setVisibility(((BoostCardWidget)this.first).hintView, 8);
                }
                break;
            }
            case 3: {
                super.onAnimationEnd(animator);
                // The base call does nothing. The share view gets its click handler before it is
                // shown, and a null provider makes this kind do nothing further.
                final ShareCompleteEvent shareCompleteEvent = (ShareCompleteEvent)this.first;
                final Aweme aweme = (Aweme)this.second;
                final VideoShareViewProvider viewProvider = (VideoShareViewProvider)this.third;
                if (viewProvider != null) {
                    final View property = viewProvider.shareView;
                    // A missing share view skips only the click handler; the show step still runs.
                    if (property != null) {
                        ViewUtils5.setOnClickListener(new ACListenerS86S0300000_12(shareCompleteEvent, viewProvider, aweme, 25), property);
                    }
                    AnimationHelper2.showShareView(shareCompleteEvent, viewProvider);
                }
                break;
            }
            case 4: {
                // Kind 4 raises the text flag when it ends, the reverse of kind 5, which lowers it
                // when it starts.
                EventBus10.getDefault().post(new TextFlagHolder(true));
                break;
            }
            case 5: {
                ((ConstraintProperty)this.second).forceHasOverlappingRenderingCompat(true);
                ((LayeredElementContext)this.third).getDataChannel().put(DataKey2.class, ((ClearScreenLayoutEvent)this.first).cleared);
                break;
            }
            default: {
                super.onAnimationEnd(animator);
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (this.kind) {
            case 2: {
                // Updates the visibility of the background, icon and label views as the card
                // animation begins, then fills the label with a string resource and a
                // theme-resolved color. Each view is touched only when it is present.
                if (((BoostCardWidget)this.first).backgroundView != null) {
                    ViewUtils5.applyVisibility(0, ((BoostCardWidget)this.first).backgroundView);
                }
                if (((BoostCardWidget)this.first).iconView != null) {
                    ViewUtils5.applyVisibility(0, ((BoostCardWidget)this.first).iconView);
                }
                if (((BoostCardWidget)this.first).labelView != null) {
                    ViewUtils5.setVisibility(((BoostCardWidget)this.first).labelView, 0);
                }
                if (((BoostCardWidget)this.first).labelView != null) {
                    ((BoostCardWidget)this.first).labelView.setText(DisplayUtils3.getString(R.string.nwc));
                }
                if (((BoostCardWidget)this.first).labelView != null) {
                    ((BoostCardWidget)this.first).labelView.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.ek1, ((BoostCardWidget)this.first).labelView));
                }
                break;
            }
            case 4: {
                ((ConstraintProperty)this.first).forceHasOverlappingRenderingCompat(false);
                EventBus10.getDefault().post((ClearScreenLayoutEvent)this.second);
                ((LayeredElementContext)this.third).getDataChannel().put(DataKey2.class, ((ClearScreenLayoutEvent)this.second).cleared);
                break;
            }
            case 5: {
                // Posts the lowered flag before the event itself.
                EventBus10.getDefault().post(new TextFlagHolder(false));
                EventBus10.getDefault().post((ClearScreenLayoutEvent)this.first);
                break;
            }
            default: {
                // Other kinds keep the base adapter's empty start callback.
                super.onAnimationStart(animator);
                break;
            }
        }
    }
}
