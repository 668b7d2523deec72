/*
 * Routes View touch events to one of nine behaviors picked by the int type given at construction,
 * each acting on the Object target passed alongside it. onTouch switches on type and calls the
 * matching static handler with this listener, the touched view and the event. Each handler casts
 * target to the class it expects, so a type paired with a target of another class throws
 * ClassCastException on the first touch. Handlers that return true consume the event, so the
 * view's own onTouchEvent does not run; those returning false let it run as usual. Action codes 0,
 * 1 and 3 are MotionEvent's down, up and cancel.
 */
package Y;

import X.ActionHandlerL;
import X.AvatarSwipeGestureListener;
import X.ExperimentFlags4;
import X.ExposableViewHolder;
import X.FlagHolder70;
import X.Popup2;
import X.ViewGroupSequence;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.aicreation.AICreatorSwipeGuideUIComponent;
import com.ss.android.ugc.aweme.ecommerce.search.detail.shoptab.ui.EcomSearchSwipeGuideUiComponent;
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment;
import com.ss.android.ugc.profile.platform.business.header.business.bio.business.signature.base.ProfileHeaderSignatureTranslationComponent;
import com.ss.android.ugc.profile.platform.business.navbar.assemble.sub.ProfileNavBarCenterComponent;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;

public class ComponentTouchListener implements View.OnTouchListener {
    /**
     * Owner object that the chosen handler casts and acts on; its class must match what the
     * handler for type expects.
     */
    public Object target;
    /**
     * Selects the handler in onTouch; values 0 to 8 have one, and any other value makes every
     * touch return false unconsumed.
     */
    public final int type;

    public ComponentTouchListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public static final boolean startAnimatorOnTouch(ComponentTouchListener componentTouchListener, View view, MotionEvent motionEvent) {
        // Starts the animator on finger down only; because every action returns true, the view's
        // own click and long-press handling never sees this gesture.
        if (motionEvent.getAction() == 0) {
            ((ValueAnimator) componentTouchListener.target).start();
        }
        return true;
    }

    // Consumes touches while the nav bar is opaque or its center is visible.
    public static final boolean onNavBarTouch(ComponentTouchListener componentTouchListener, View view, MotionEvent motionEvent) {
        // When isFlagA holds, touches are never consumed; the opacity test below decides only when
        // the flag is off.
        if (FlagHolder70.isFlagA()) {
            View centerView = ((ProfileNavBarCenterComponent) componentTouchListener.target).centerView;
            if (centerView != null) {
                centerView.getAlpha();
            }
        } else if (((Boolean) ExperimentFlags4.enableNavColor.getValue()).booleanValue() ? (((ColorDrawable) ((ProfileNavBarCenterComponent) componentTouchListener.target).getNavBar().findViewById(R.id.ogk).getBackground()).getColor() >> 24 & 255) >= 255 : ((ProfileNavBarCenterComponent) componentTouchListener.target).centerAlpha > 0.0f) {
            return true;
        }
        return false;
    }

    public static final boolean dismissAiGuideOnTouch(ComponentTouchListener componentTouchListener, View view, MotionEvent motionEvent) {
        ((AICreatorSwipeGuideUIComponent) componentTouchListener.target).dismiss();
        // Dismisses on any action, including move and cancel, and returns false so the touch still
        // reaches the view.
        return false;
    }

    public static final boolean releaseParentOnTouchUp(ComponentTouchListener componentTouchListener, View view, MotionEvent motionEvent) {
        // On finger up, clears the disallow-intercept request on the item's parent so the parent
        // can intercept later gestures again; the null checks skip this when the holder has no
        // item view or it is detached.
        if (motionEvent.getAction() == 1) {
            View itemView = ((ExposableViewHolder) componentTouchListener.target).mItemView;
            if (itemView != null && itemView.getParent() != null) {
                ((ExposableViewHolder) componentTouchListener.target).mItemView.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    public static final boolean onAvatarGestureTouch(ComponentTouchListener componentTouchListener, View view, MotionEvent motionEvent) {
        StoryThoughtAvatarCreationFragment storyThoughtAvatarCreationFragment = (StoryThoughtAvatarCreationFragment) componentTouchListener.target;
        // Builds the gesture detector on the first touch and keeps it on the fragment, so later
        // events feed the same detector and it can follow a whole swipe; the fragment's context at
        // that first touch is the one used.
        if (storyThoughtAvatarCreationFragment.gestureDetector == null) {
            storyThoughtAvatarCreationFragment.gestureDetector = new GestureDetector(storyThoughtAvatarCreationFragment.getContext(), new AvatarSwipeGestureListener(storyThoughtAvatarCreationFragment));
        }
        GestureDetector gestureDetector = ((StoryThoughtAvatarCreationFragment) componentTouchListener.target).gestureDetector;
        // The result is whatever the detector reports, so only events it treats as part of a
        // recognized gesture are consumed.
        return gestureDetector != null && gestureDetector.onTouchEvent(motionEvent);
    }

    public static final boolean dismissPopupOnTouchDown(ComponentTouchListener componentTouchListener, View view, MotionEvent motionEvent) {
        // Dismisses the popup on finger down; all actions are consumed, so the touched view itself
        // never reacts.
        if (motionEvent.getAction() == 0) {
            ((Popup2) componentTouchListener.target).dismiss();
        }
        return true;
    }

    // Selects the tapped item and highlights it.
    public static final boolean selectItemOnTouch(ComponentTouchListener componentTouchListener, View view, MotionEvent motionEvent) {
        // Every action other than up is consumed without effect, which keeps the gesture coming to
        // this listener until the finger lifts.
        if (motionEvent.getActionMasked() != 1) {
            return true;
        }
        LinearLayout linearLayout = ((ActionHandlerL) componentTouchListener.target).container;
        // Each view the sequence yields is hit-tested against the up point using its hit rect,
        // which is in its parent's coordinates; the loop does not stop at the first hit.
        for (Iterator iterator = new ViewGroupSequence(linearLayout).iterator(); iterator.hasNext();) {
            View view2 = (View) iterator.next();
            Rect rect = new Rect();
            view2.getHitRect(rect);
            if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                // A hit view is cast to TuxTextView, so every view that can be hit here must be
                // one.
                TuxTextView tuxTextView = (TuxTextView) view2;
                CharSequence text = tuxTextView.getText();
                AppCompatTextView appCompatTextView = ((ActionHandlerL) componentTouchListener.target).selectedView;
                // Tapping the item already selected changes nothing; with no selection the
                // comparison is against null and is false, so the first tap always selects.
                if (text.equals(appCompatTextView != null ? appCompatTextView.getText() : null)) {
                    return true;
                }
                ActionHandlerL actionHandlerL = (ActionHandlerL) componentTouchListener.target;
                TextView textView = actionHandlerL.selectedView;
                // Restores the previous selection to the dh text color with no background before
                // the new one is styled.
                if (textView != null) {
                    textView.setTextColor(actionHandlerL.getContext().getResources().getColor(R.color.dh));
                    textView.setBackground(null);
                }
                ActionHandlerL actionHandlerL2 = (ActionHandlerL) componentTouchListener.target;
                // selectedView is updated before onItemSelected is called, so the handler sees the
                // new selection.
                actionHandlerL2.selectedView = tuxTextView;
                tuxTextView.setTextColor(actionHandlerL2.getContext().getResources().getColor(R.color.d_));
                view2.setBackgroundColor(((ActionHandlerL) componentTouchListener.target).getContext().getResources().getColor(R.color.av));
                ((ActionHandlerL) componentTouchListener.target).actionHandler.onItemSelected(view2);
            }
        }
        return true;
    }

    public static final boolean onSignatureTouch(ComponentTouchListener componentTouchListener, View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Finger down switches the signature text to the a0u color attribute; finger up always
        // resets the translation.
        if (action == 0) {
            TuxTextView tuxTextView = ((ProfileHeaderSignatureTranslationComponent) componentTouchListener.target).signatureView;
            if (tuxTextView != null) {
                tuxTextView.setTextColorRes(R.attr.a0u);
            }
        } else if (action != 1) {
            // Cancel resets the translation only when the component is not expanded; move and
            // other actions change nothing.
            if (action == 3 && !((ProfileHeaderSignatureTranslationComponent) componentTouchListener.target).isExpanded) {
                ((ProfileHeaderSignatureTranslationComponent) componentTouchListener.target).resetTranslation();
            }
            return false;
        } else {
            ((ProfileHeaderSignatureTranslationComponent) componentTouchListener.target).resetTranslation();
        }
        // Every path returns false, so the view's own click handling still runs after these
        // updates.
        return false;
    }

    public static final boolean dismissSearchGuideOnTouchUp(ComponentTouchListener componentTouchListener, View view, MotionEvent motionEvent) {
        // Dismisses only on finger up, yet every action is consumed, so down and move never reach
        // the view's own handling.
        if (motionEvent.getAction() == 1) {
            ((EcomSearchSwipeGuideUiComponent) componentTouchListener.target).dismiss();
        }
        return true;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // type is final, so the handler chosen here is the same for every event this listener
        // receives.
        switch (this.type) {
            case 0:
                return startAnimatorOnTouch(this, view, motionEvent);
            case 1:
                return onNavBarTouch(this, view, motionEvent);
            case 2:
                return dismissAiGuideOnTouch(this, view, motionEvent);
            case 3:
                return releaseParentOnTouchUp(this, view, motionEvent);
            case 4:
                return onAvatarGestureTouch(this, view, motionEvent);
            case 5:
                return dismissPopupOnTouchDown(this, view, motionEvent);
            case 6:
                return selectItemOnTouch(this, view, motionEvent);
            case 7:
                return onSignatureTouch(this, view, motionEvent);
            case 8:
                return dismissSearchGuideOnTouchUp(this, view, motionEvent);
            default:
                return false;
        }
    }
}
