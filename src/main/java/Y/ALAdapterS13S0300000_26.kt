/*
 * Drives several chained view animations through one AnimatorListenerAdapter, and `$id` decides
 * which of its three untyped arguments are cast and to what type. Ids 0 and 5 store an icon record
 * on a campaign widget at start; at end they load that icon and reuse the same
 * ViewPropertyAnimator to scale back to 1 under a new listener, which forms a second step. Id 1
 * schedules a delayed runnable after the avatar animation, ids 2 and 4 show a label at start and
 * hand the AnimatorSet on at end, and id 3 resets translation on cancel and reports the item as
 * finished.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.AvatarView6
import app.ui.FavoriteItemAnimator
import app.ui.GiftRechargeEntranceView
import app.ui.ImageLoader2
import app.ui.InterpolatorFactory
import app.ui.ViewUtils5
import com.bytedance.android.live.broadcast.model.ActivitiesIconInfo
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCampaignWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewCampaignCenterWidget
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftBottomWidget
import kotlin.jvm.internal.AwS553S0100000_26

/**
 * Which of `$arg0` to `$arg2` are used, and as what types, depends on `$id`; a mismatch shows up
 * as a ClassCastException inside the callback, not at construction.
 */
class ALAdapterS13S0300000_26(
    val `$arg0`: Any?,
    val `$arg1`: Any?,
    val `$arg2`: Any?,
    val `$id`: Int
) : AnimatorListenerAdapter() {
    /**
     * Only id 3 acts on cancel. The framework then also delivers onAnimationEnd, so a cancelled id
     * 3 animation both resets the offset to 0 and reports the item as finished.
     */
    override fun onAnimationCancel(animation: Animator?) {
        when (this.`$id`) {
            3 -> {
                ViewUtils5.setTranslationY(this.`$arg0` as View?, 0.0f)
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (this.`$id`) {
            0 -> {
                super.onAnimationEnd(animation)
                // Builds an image request for the icon stored at start; FIT_XY stretches the icon
                // to the view's bounds whatever its aspect ratio.
                val request =
                    ImageLoader2.getInstance()
                        .withModel(
                            (`$arg2` as ActivitiesIconInfo).iconImage
                        )
                request.scaleType = ImageView.ScaleType.FIT_XY
                // After the load, the same ViewPropertyAnimator is reused to scale back to 1.0
                // over 300 ms with no delay. Its new listener replaces this one, so the second
                // step does not come back into this branch.
                request.into((`$arg1` as PreviewCampaignCenterWidget).iconImageView)
                (`$arg0` as ViewPropertyAnimator).scaleX(1.0f)
                (`$arg0` as ViewPropertyAnimator).scaleY(1.0f)
                (`$arg0` as ViewPropertyAnimator).duration = 300L
                (`$arg0` as ViewPropertyAnimator).startDelay = 0L
                (`$arg0` as ViewPropertyAnimator).setInterpolator(InterpolatorFactory.create(0.3f, 1.3f, 0.3f, 1.0f))
                (`$arg0` as ViewPropertyAnimator).setListener(
                    ALAdapterS21S0100000_26(`$arg1` as PreviewCampaignCenterWidget, 0)
                )
                (`$arg0` as ViewPropertyAnimator).start()
            }
            1 -> {
                super.onAnimationEnd(animation)
                (`$arg0` as AvatarView6).animate().setListener(null)
                // The avatar animator's listener was cleared just above, because a
                // ViewPropertyAnimator keeps its listener for later animations. The runnable is
                // stored in animationRunnable before it is posted, so the widget holds a reference
                // to the pending 3000 ms callback.
                val handler = (`$arg1` as PreviewCampaignCenterWidget).mainHandler
                val runnable =
                    ARunnableS111S0100000_26(
                        `$arg1` as PreviewCampaignCenterWidget, 0
                    )
                (`$arg1` as PreviewCampaignCenterWidget).animationRunnable = runnable
                ViewUtils5.postDelayed(
                    3000L, handler, runnable
                )
            }
            // Ids 2 and 4 differ only in how the AnimatorSet reaches the widget: id 2 uses
            // runWithView and id 4 uses postAction, each wrapped with its own id.
            2 -> {
                super.onAnimationEnd(animation)
                (`$arg2` as LiveNewGiftBottomWidget).runWithView(
                    AwS553S0100000_26(
                        `$arg0` as AnimatorSet,
                        281
                    )
                )
            }
            // Makes no superclass call; it passes the holder in `$arg2`, which the cast allows to
            // be null, to the item animator.
            3 -> {
                (`$arg1` as FavoriteItemAnimator).onItemAnimationFinished(this.`$arg2` as RecyclerView.ViewHolder?)
            }
            4 -> {
                super.onAnimationEnd(animation)
                (this.`$arg2` as GiftRechargeEntranceView).postAction(AwS553S0100000_26(this.`$arg0` as AnimatorSet, 701))
            }
            5 -> {
                super.onAnimationEnd(animation)
                val request =
                    ImageLoader2.getInstance()
                        .withModel(
                            (`$arg2` as ActivitiesIconInfo).iconImage
                        )
                request.scaleType = ImageView.ScaleType.FIT_XY
                request.into((`$arg1` as PreviewCampaignWidget).boardsAbility)
                (`$arg0` as ViewPropertyAnimator).scaleX(1.0f)
                (`$arg0` as ViewPropertyAnimator).scaleY(1.0f)
                (`$arg0` as ViewPropertyAnimator).duration = 300L
                (`$arg0` as ViewPropertyAnimator).startDelay = 0L
                (`$arg0` as ViewPropertyAnimator).setInterpolator(InterpolatorFactory.create(0.3f, 1.3f, 0.3f, 1.0f))
                (`$arg0` as ViewPropertyAnimator).setListener(
                    ALAdapterS21S0100000_26(`$arg1` as PreviewCampaignWidget, 8)
                )
                (`$arg0` as ViewPropertyAnimator).start()
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (this.`$id`) {
            // Records the icon info on the widget as the first animation starts, so the end branch
            // can load that icon; ids 1 and 5 do the same.
            0 -> {
                (`$arg1` as PreviewCampaignCenterWidget).activityIconInfo =
                    `$arg2` as ActivitiesIconInfo
            }
            1 -> {
                (`$arg1` as PreviewCampaignCenterWidget).activityIconInfo =
                    `$arg2` as ActivitiesIconInfo
            }
            2 -> {
                // Makes the label in `$arg1` visible only when it is present; a null `$arg1` skips
                // that step.
                if (`$arg1` as TextView? != null) ViewUtils5.setVisibility(`$arg1` as TextView, 0)
                super.onAnimationStart(animation)
            }
            // Id 3 takes no action at start, not even the superclass call.
            3 -> {
            }
            4 -> {
                if (`$arg1` as TextView? != null) ViewUtils5.setVisibility(`$arg1` as TextView, 0)
                super.onAnimationStart(animation)
            }
            5 -> {
                (`$arg1` as PreviewCampaignWidget).activityIconInfo =
                    `$arg2` as ActivitiesIconInfo
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
