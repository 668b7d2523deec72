/*
 * Animator update callback that, on each frame, recolors the submit and try-it-out buttons and
 * rewrites the scroll view's vertical padding from the animated fraction. The fragment's view
 * model is read again on every frame for screenType and backgroundStatusLiveData, so changes to
 * either take effect mid-animation.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Used only to resolve the theme color attribute R.attr.yt for the try-it-out tint.
     */
    public final Context $context;
    public final CreationViewHolder $this_with;
    public final StoryThoughtAvatarCreationFragment this$0;

    public AvatarAnimationUpdateListener(StoryThoughtAvatarCreationFragment storyThoughtAvatarCreationFragment, Context context, CreationViewHolder creationViewHolder) {
        this.this$0 = storyThoughtAvatarCreationFragment;
        this.$context = context;
        this.$this_with = creationViewHolder;
    }

    // Blends button colors and the scroll view's bottom padding between the soft-input states.
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ScreenPaddingConfig screenPaddingConfig = this.this$0.getViewModel().screenType;
        Object backgroundStatus = this.this$0.getViewModel().backgroundStatusLiveData.getValue();
        Integer numValueOf2 = -16777216;
        // -16777216 is opaque black (0xFF000000) and -1 opaque white (0xFFFFFFFF); under DEFAULT
        // the background and text blend between white and black, otherwise both endpoints are
        // equal and the colors never change.
        int i = backgroundStatus == AvatarBackgroundStatus.DEFAULT ? -16777216 : -1;
        int i1 = this.this$0.getViewModel().backgroundStatusLiveData.getValue() == AvatarBackgroundStatus.DEFAULT ? -1 : -16777216;
        int iEvaluate = ArgbEvaluator2.evaluate(fFloatValue, -1, i);
        int iEvaluate2 = ArgbEvaluator2.evaluate(fFloatValue, numValueOf2, i1);
        int iEvaluate3 = ArgbEvaluator2.evaluate(fFloatValue, ThemeAttrResolver2.resolveColor(R.attr.yt, this.$context), numValueOf2);
        // Goes from the hidden-input padding at fraction 0 to the shown-input padding at 1; e.g.
        // hidden 100dp, shown 20dp, fraction 0.25 gives 20 + 80 × 0.75 = 80dp before pixel
        // conversion.
        int iBottomPadding = DimensionUtils2.floatToPx(DpConverter2.dpToPxFloat(screenPaddingConfig.getScrollViewPaddingBottomOnSoftInputShownDp() + ((screenPaddingConfig.getScrollViewPaddingBottomOnSoftInputHiddenDp() - screenPaddingConfig.getScrollViewPaddingBottomOnSoftInputShownDp()) * (1.0f - fFloatValue))));
        this.$this_with.submitButton.setBackgroundTintList(ColorStateList.valueOf(iEvaluate));
        this.$this_with.submitButton.setTextColor(iEvaluate2);
        this.$this_with.submitButton.setIconTintColor(iEvaluate2);
        // Visibility 0 is View.VISIBLE, so a hidden try-it-out button keeps its tint.
        if (this.$this_with.tryItOutButton.getVisibility() == 0) {
            this.$this_with.tryItOutButton.setBackgroundTintList(ColorStateList.valueOf(iEvaluate3));
        }
        View scrollView = this.$this_with.scrollView;
        // Top padding is recomputed from screenType each frame, while left and right are kept.
        int iFloatToPx = DimensionUtils2.floatToPx(DpConverter2.dpToPxFloat(this.this$0.getViewModel().screenType.getScrollViewPaddingTopDp()));
        scrollView.setPadding(scrollView.getPaddingLeft(), iFloatToPx, scrollView.getPaddingRight(), iBottomPadding);
    }
}
