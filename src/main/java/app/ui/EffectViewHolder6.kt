/*
 * Binds one effect cell in the sticker list and reacts to its download state. bindData loads the
 * icon, registers a state callback with the repository and may post an automatic click.
 * onBindExtra drives the status icon, spinning it while the effect downloads. It also fades the
 * overlay in or out to match selection. A click dispatches a select request to the data source
 * whose callback calls resetStatusIcon. iconAnimator is shared by onBindExtra and resetStatusIcon
 * so at most one spin runs per holder.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

class EffectViewHolder6(
    itemView: View,
    val clickHandler: ClickHandler10?,
    val stickerController: StickerController2,
    val repository: EffectRepository8,
    var dataSource: EffectDataSource<Effect>
) : BaseViewHolder13<Effect>(itemView), View.OnClickListener {

    /**
     * Null unless set from outside; when set, bindData may trigger a click on its own.
     */
    var autoUseMatcher: AutoUseMatcher2? = null
    /**
     * The current status icon spin, kept so a new spin or a reset can cancel it first.
     */
    var iconAnimator: ObjectAnimator? = null
    val iconView: DraweeImageView = itemView.findViewById(R.id.k4d)
    val statusIcon: ImageView = itemView.findViewById(R.id.k4f)

    init {
        // Runs before overlayIcon below is assigned, since property initializers and init blocks
        // run in declaration order; anything this call reaches would see overlayIcon unset.
        ViewUtils5.attachHolder(this, itemView)
    }

    val overlayIcon: ImageView = itemView.findViewById(R.id.k4c)

    /**
     * Stops any spin, sets rotation back to 0 and restores the idle drawable, so a failed or
     * finished download never leaves a tilted or spinning icon.
     */
    fun resetStatusIcon() {
        iconAnimator?.cancel()
        ViewUtils5.setRotation(statusIcon, 0.0f)
        statusIcon.setImageDrawable(
            DrawableUtils3.getDrawable(itemView.getContext(), R.drawable.abh)
        )
    }

    override fun onClick(view: View?) {
        // Does nothing with no bound effect, or when the holder has no adapter position (-1), for
        // example while it is being removed.
        val effect = data ?: return
        val clickPosition = adapterPosition
        if (-1 == clickPosition) {
            return
        }
        // The select request carries the effect, click position and tab index. Its callback resets
        // the status icon.
        dataSource.dispatch(
            StickerSelectRequest(
                effect,
                clickPosition,
                tabIndex,
                false,
                false,
                null,
                null,
                { resetStatusIcon() },
                null,
                760
            )
        )
    }

    override fun bindData(position: Int, effect: Effect) {
        ViewUtils5.setAlpha(overlayIcon, 0.0f)

        // For a valid icon the first URL is used, dimmed to image alpha 128 of 255 while it loads.
        if (EffectUtils7.isIconValid(effect)) {
            effect.iconUrl?.urlList?.firstItem()?.let { url ->
                iconView.setImageAlpha(128)
                // With the icon cache on, loading goes through the icon handler. The handler gets
                // the plain URL load as its last argument.
                if (IconCacheHelper.isCacheEnabled()) {
                    EffectIconHandler.loadIcon(
                        effect,
                        iconView,
                        -1,
                        -1,
                        Bitmap.Config.ARGB_8888,
                        null,
                        null,
                        { ImageLoader7.loadImage(iconView, url, -1, -1) }
                    )
                } else {
                    ImageLoader7.loadImage(iconView, url, -1, -1)
                }
            }
        } else {
            iconView.setImageResource(R.drawable.c5s)
        }

        // A new state callback is registered on every bind, including rebinds of a recycled
        // holder.
        repository.bindState(effect, EffectStateCallback())

        itemView.setContentDescription(effect.name)
        val index = tabIndex
        val matcher = autoUseMatcher
        // The click is posted to the view's queue rather than called here, so it runs after the
        // bind returns.
        if (matcher != null && matcher.shouldFilter(index, position, effect)) {
            HandlerHook.viewPost(
                itemView,
                Runnable { onClick(itemView) }
            )
        }
    }

    override fun onScrollProgress(progress: Float, isSelected: Boolean) {
        // When the flag is set, touches go to an AlphaTarget2 built from the progress, 100 and the
        // icon view; otherwise any touch listener is removed.
        if (isSelected) {
            itemView.setOnTouchListener(
                AlphaTarget2(
                    progress,
                    100L,
                    iconView
                )
            )
        } else {
            itemView.setOnTouchListener(null)
        }
    }

    override fun onBindExtra(
        position: Int,
        state: DownloadState7,
        progress: Int?,
        effect: Effect
    ) {
        // Ignore updates for effects other than the one bound to this holder.
        if (effect.effectId != data?.effectId) {
            return
        }

        when (state) {
            DownloadState7.UNKNOWN,
            DownloadState7.NOT_DOWNLOAD -> {
                // Only visibility changes here; the drawable and rotation stay as the last reset
                // or spin left them.
                ViewUtils5.setVisibility(View.VISIBLE, statusIcon)
            }
            DownloadState7.DOWNLOAD_FAILED -> {
                resetStatusIcon()
            }
            DownloadState7.DOWNLOAD_SUCCESS -> {
                resetStatusIcon()
                val controller = clickHandler
                // The overlay fades in only if the click handler has not already handled this
                // effect. The selection fade at the end starts afterwards on the same view and
                // takes over the overlay alpha.
                if (controller != null && !controller.isHandled(data)) {
                    ViewUtils5.setAlpha(overlayIcon, 0.0f)
                    overlayIcon
                        .animate()
                        .alpha(1.0f)
                        .setDuration(150L)
                        .start()
                }
            }
            DownloadState7.DOWNLOADING -> {
                ViewUtils5.setVisibility(View.VISIBLE, statusIcon)
                statusIcon.setImageDrawable(
                    DrawableUtils3.getDrawable(itemView.getContext(), R.drawable.abi)
                )
                iconAnimator?.cancel()
                // One turn from 0 to 360 degrees every 800 ms, restarting forever until
                // resetStatusIcon or the next DOWNLOADING update cancels it.
                val animator = ObjectAnimator.ofFloat(
                    statusIcon,
                    "rotation",
                    *floatArrayOf(0.0f, 360.0f)
                )
                animator.setDuration(800L)
                animator.repeatMode = ValueAnimator.RESTART
                animator.repeatCount = ValueAnimator.INFINITE
                ViewUtils5.startAnimator(animator)
                iconAnimator = animator
            }
        }

        // Runs for every state, so the overlay ends fully shown for the selected effect and hidden
        // for all others, each over 150 ms.
        if (EffectCategoryUtils2.isSelected(stickerController, effect)) {
            overlayIcon
                .animate()
                .alpha(1.0f)
                .setDuration(150L)
                .start()
        } else {
            overlayIcon
                .animate()
                .alpha(0.0f)
                .setDuration(150L)
                .start()
        }
    }
}
