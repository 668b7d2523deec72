/*
 * Sheet item that shows a Lottie icon sized to the given width and height and keeps it tied to the
 * view model's pause state. bind sizes and centres the view, loads the animation, sets it to start
 * at the end and play in reverse when already paused, then observes pauseState with the hosting
 * LifecycleOwner. Equality uses the animation, size and view model.
 */
package app.ui

import Y.LottieStateObserver
import android.view.Gravity
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.compliance.privacy.pauseinteraction.vm.PauseInteractionsVM
import com.ss.android.ugc.tiktok.lite.R
import java.util.Objects

class PauseInteractionItem(
    val width: Int,
    val height: Int,
    val vm: PauseInteractionsVM,
) : BaseLayoutDelegate() {
    val animationRes = R.raw.tux_lottie_common_pnr_pauseinteraction
    val layoutRes = R.layout.bez

    override fun getLayoutResId(): Int = layoutRes

    override fun bind(
        item: BaseSheetItem?,
        holder: ItemViewHolder2?,
    ) {
        // Size and animation come from the bound item, while the observed pauseState comes from
        // this delegate's vm.
        val item = item as? PauseInteractionItem ?: return
        val lottieView = holder!!.itemView.findViewById<LottieIconView>(R.id.av9) ?: return
        lottieView.apply {
            val layoutParams =
                android.widget.LinearLayout.LayoutParams(item.width, item.height).apply {
                    gravity = Gravity.CENTER
                }
            ViewUtils.applyLayoutParams(lottieView, layoutParams)
            setAnimation(item.animationRes)
            if (vm.pauseState.value == true) {
                // Start at the end and play backwards while paused
                speed = -1f
                progress = 1f
            }
            // A ContextThemeWrapper can hide the LifecycleOwner, so its base context is tried
            // first.
            val themeWrappedContext =
                if (lottieView.context is android.view.ContextThemeWrapper) {
                    (lottieView.context as android.content.ContextWrapper).baseContext
                } else {
                    null
                }
            val activityContext = themeWrappedContext ?: lottieView.context
            // If no LifecycleOwner is found, no observer is attached and the icon keeps the
            // direction set above.
            if (activityContext is LifecycleOwner) {
                // Clears every pauseState observer tied to this owner before adding one, so
                // rebinding does not stack observers.
                vm.pauseState.removeObservers(activityContext)
                vm.pauseState.observe(activityContext, LottieStateObserver(lottieView, 10))
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        other is PauseInteractionItem &&
            animationRes == other.animationRes &&
            width == other.width &&
            height == other.height &&
            vm == other.vm

    override fun hashCode(): Int = Objects.hash(animationRes, width, height, vm)
}
