/*
 * Plays a timed text sequence on an Add Yours sticker's count label and keeps the running
 * animation so that a new call or cancel() can stop it. playAnimation reads the current Add Yours
 * model from the presenter and builds an invite text from its video count. It then chains fade
 * animators and two fixed pauses into one AnimatorSet, with an exit listener bound to the same
 * presenter, sticker and scale. currentAnimator is the only shared state, and each start cancels
 * the set before it.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

public final class AddYoursAnimationController implements AddYoursRecommendRepo {
    public final AddYoursRecommendPresenter presenter;
    public Animator currentAnimator;

    public AddYoursAnimationController(AddYoursRecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void playAnimation(float scale, ObservableState3 stickerModel, TuxTextView tvCount) {
        AddYoursStickerModel currentAddYoursModel = presenter.getCurrentAddYoursModel();
        // With no current model or no label there is nothing to show, so no set is built and any
        // running one keeps going.
        if (currentAddYoursModel == null) {
            return;
        }
        TuxTextView tuxTextView = tvCount;
        if (tuxTextView == null) {
            return;
        }

        ((BaseStickerModel) stickerModel.value).getScale();
        Long videoCount = currentAddYoursModel.getVideoCount();
        String defaultSuffix = presenter.context.getResources().getString(R.string.cdd);
        String inviteText;
        // A positive count picks the plural form: 1 uses quantity 1 and 5 uses quantity 2, with
        // the number shaped by CountFormatter. A null or non-positive count, or a null format
        // result, falls back to R.string.hyr.
        if (videoCount != null && videoCount > 0L) {
            long count = videoCount;
            inviteText = LocaleFormatter.format(presenter.context.getResources().getQuantityString(R.plurals.gm, count > 1L ? 2 : 1),
                    Arrays.copyOf(new Object[]{CountFormatter.formatCount(count)}, 1));
            if (inviteText == null) {
                inviteText = presenter.context.getString(R.string.hyr);
            }
        } else {
            inviteText = presenter.context.getString(R.string.hyr);
        }

        Animator finalDefaultText = AddYoursRecommendPresenter.createTextFadeAnimatorWithDuration(tuxTextView, scale, defaultSuffix, stickerModel, true, 400L);
        Animator allDelay = AddYoursRecommendPresenter.createTextFadeAnimator(tuxTextView, scale, defaultSuffix, null, false);
        Animator closeInviteText = AddYoursRecommendPresenter.createTextFadeAnimatorWithDuration(tuxTextView, scale, inviteText, null, false, 300L);
        Animator restoreDefaultText = AddYoursRecommendPresenter.createTextFadeAnimator(tuxTextView, scale, inviteText, stickerModel, true);

        AnimatorSet animatorSet = new AnimatorSet();
        // Both ofFloat(1, 1) animators change nothing and only hold the current text for 3700 ms
        // between fades.
        animatorSet.playSequentially(
            restoreDefaultText,
            ValueAnimator.ofFloat(1.0f, 1.0f).setDuration(3700),
            closeInviteText,
            allDelay,
            ValueAnimator.ofFloat(1.0f, 1.0f).setDuration(3700),
            finalDefaultText
        );
        animatorSet.addListener(new StickerExitAnimatorListener(presenter, stickerModel, scale));

        // Cancelling the earlier set keeps two sequences from writing to the same label at once.
        Animator previousAnimator = currentAnimator;
        if (previousAnimator != null) {
            previousAnimator.cancel();
        }

        currentAnimator = animatorSet;
        animatorSet.start();
    }

    public void cancel() {
        Animator animator = currentAnimator;
        if (animator != null) {
            animator.cancel();
        }
        currentAnimator = null;
    }
}
