/*
 * Renders a panel holding a horizontal action bar and several mask views around a message, and
 * animates the panel away. The constructor inflates the layout, wires the action bar's
 * RecyclerView to an ActionBarAdapter, and attaches click listeners to three masks.
 * currentDisplayState starts HIDDEN; hiddenPanels acts only after something sets it to VISIBLE,
 * and it flips the state back to HIDDEN at once before a 250 ms fade-and-slide animation runs.
 * currentAnimator holds the last animation, so a hide is ignored while any stored animation is
 * still running.
 */
package app.ui;

import listeners.ViewActionAnimatorListener;
import listeners.ViewAnimatorListener;
import listeners.ViewClickListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class QuoteAreaContainerView extends ReactionPanelView {

    public final RecyclerView actionBar;
    public final View actionBarContainer;
    public Animator currentAnimator;
    public DisplayState currentDisplayState;
    public final ActionBarAdapter actionBarAdapter;
    public final ScopeHolderImpl scope;
    public final View maskViewContainer;
    public final View aboveMessageMask;
    public final View belowMessageMask;
    public final View messageMask;
    public final View horizontalMaskLayout;
    public final View rightMessageMask;
    public final View leftMessageMask;
    public PopupCallback popupCallback;
    public AlignmentMode lastEntryState;

    public QuoteAreaContainerView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        super(context, attrs, 0);

        actionBarAdapter = new ActionBarAdapter(context);

        TaskDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
        // The scope is created on the IO dispatcher; the local main dispatcher above is not passed
        // to it.
        scope = CoroutineScopeFactory2.create(IoDispatcher.INSTANCE);
        // Starting HIDDEN means hiddenPanels is a no-op until setCurrentDisplayState(VISIBLE) is
        // called.
        currentDisplayState = DisplayState.HIDDEN;

        // Attaches the inflated layout to this view, so every findViewById below must run after
        // this call.
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), getLayoutId(), this, true);

        actionBarContainer = (View) findViewById(R.id.n6e);
        actionBar = (RecyclerView) findViewById(R.id.n6d);
        maskViewContainer = (View) findViewById(R.id.n6l);
        aboveMessageMask = (View) findViewById(R.id.n6j);
        belowMessageMask = (View) findViewById(R.id.n6k);
        messageMask = (View) findViewById(R.id.n6o);
        horizontalMaskLayout = (View) findViewById(R.id.n6i);
        rightMessageMask = (View) findViewById(R.id.n6n);
        leftMessageMask = (View) findViewById(R.id.n6m);

        // Orientation 0 is horizontal and reverseLayout is false, so actions lay out left to
        // right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 0, false);
        actionBar.setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) layoutManager);
        actionBar.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) actionBarAdapter);

        // Only these three masks get click listeners; the left, right and message masks do not.
        List<View> maskList = ListUtils16.listOf(aboveMessageMask, belowMessageMask, horizontalMaskLayout);
        for (int i = 0; i < maskList.size(); i++) {
            View view = (View) maskList.get(i);
            // A separate listener is created for each view, each carrying this view and the code
            // 132.
            ViewClickListener listener = new ViewClickListener(this, 132);
            ViewUtils5.setSafeClickListener(listener, view);
        }

        lastEntryState = AlignmentMode.FROM_START;
    }

    @Override
    public final void hiddenPanels(ActionType10 actionType) {
        // Returns unless the panel is VISIBLE, so repeated hide calls after the first do nothing.
        DisplayState displayState = currentDisplayState;
        DisplayState displayState2 = DisplayState.VISIBLE;
        if (displayState != displayState2) {
            return;
        }

        Animator existingAnimator = currentAnimator;
        // Any stored animation that is still running blocks this hide, even one started elsewhere.
        if (existingAnimator != null && existingAnimator.isRunning()) {
            return;
        }

        // The state changes before the animation starts, so isPanelVisible reports false for the
        // whole fade-out.
        currentDisplayState = DisplayState.HIDDEN;

        AnimatorSet animatorSet = new AnimatorSet();

        // Animate mask views
        Animator[] maskAnimators = new Animator[5];
        maskAnimators[0] = createAlphaAnimator(aboveMessageMask);
        maskAnimators[1] = createAlphaAnimator(belowMessageMask);
        maskAnimators[2] = createAlphaAnimator(rightMessageMask);
        maskAnimators[3] = createAlphaAnimator(leftMessageMask);

        // Animate action bar container
        AnimatorSet containerAnimator = new AnimatorSet();
        View container = actionBarContainer;

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(container, "alpha", 1f, 0f);

        // The slide distance is the container's current height; at 120 px it moves from 0 to 120,
        // and if it has not been laid out yet the height is 0, so it only fades.
        float finalTranslationY = container.getHeight();
        float initialTranslationY = 0f;

        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(
                container, "translationY", initialTranslationY, finalTranslationY);

        containerAnimator.playTogether(alphaAnimator, translationYAnimator);
        maskAnimators[4] = containerAnimator;

        animatorSet.playTogether(maskAnimators);

        // Add listeners
        animatorSet.addListener(new ViewAnimatorListener(this, 3));

        animatorSet.addListener(new ViewActionAnimatorListener(
                this, actionType, 3));

        animatorSet.addListener(new ViewActionAnimatorListener(
                this, actionType, 2));

        animatorSet.setInterpolator(InterpolatorFactory3.getDefaultInterpolator());
        // On an AnimatorSet, this duration and interpolator apply to every child, including the
        // nested container set.
        animatorSet.setDuration(250L);
        animatorSet.start();

        // Stored so the next hide call can see whether this animation is still running.
        currentAnimator = (Animator) animatorSet;
    }

    public int getLayoutId() {
        return R.layout.ctk;
    }

    /**
     * Always starts at 0.9 rather than the view's current alpha, so a mask at another alpha jumps
     * to 0.9 first.
     */
    public final ObjectAnimator createAlphaAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 0.9f, 0f);
    }

    @Override
    public final boolean isPanelVisible() {
        return currentDisplayState == DisplayState.VISIBLE;
    }

    public final RecyclerView getActionBar() {
        return actionBar;
    }

    public final View getActionBarContainer() {
        return actionBarContainer;
    }

    public final Animator getCurrentAnimator() {
        return currentAnimator;
    }

    public final DisplayState getCurrentDisplayState() {
        return currentDisplayState;
    }

    public final ActionBarAdapter getActionBarAdapter() {
        return actionBarAdapter;
    }

    public final ScopeHolder getScope() {
        return scope;
    }

    public final View getMaskViewContainer() {
        return maskViewContainer;
    }

    public final View getAboveMessageMask() {
        return aboveMessageMask;
    }

    public final View getBelowMessageMask() {
        return belowMessageMask;
    }

    public final View getMessageMask() {
        return messageMask;
    }

    public final View getHorizontalMaskLayout() {
        return horizontalMaskLayout;
    }

    public final View getRightMessageMask() {
        return rightMessageMask;
    }

    public final View getLeftMessageMask() {
        return leftMessageMask;
    }

    public final PopupCallback getPopupCallback() {
        return popupCallback;
    }

    public final AlignmentMode getLastEntryState() {
        return lastEntryState;
    }

    public final void setCurrentAnimator(Animator animator) {
        currentAnimator = animator;
    }

    /**
     * Setting VISIBLE here is what lets the next hiddenPanels call run.
     */
    public final void setCurrentDisplayState(DisplayState state) {
        currentDisplayState = state;
    }

    public final void setPopupCallback(PopupCallback callback) {
        popupCallback = callback;
    }

    public final void setLastEntryState(AlignmentMode mode) {
        lastEntryState = mode;
    }
}
