/*
 * Shows a loading screen with a looping animation, a close button, a retry area and a confirmation
 * dialog, all driven by view-model state. The views are lazy fields over the layout inflated in
 * onCreateView, so they are first read in onActivityCreated. That method starts the animation,
 * wires the click handlers and binds five state properties to handlers on this fragment. User
 * intents leave through actions(), whose callbacks include showExitDialog and showRetryUI.
 */
package app.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.tiktok.lite.R
import handlers.ViewClickLambda
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS577S0100000_15
import kotlin.jvm.internal.AwS596S0100000_34
import lambdas.ClickListenerLambda
import lambdas.RunnableLambda

class LoadingFragment : BaseFragment2<TemplatePreProcessStates, TemplatePreProcessActions>() {

    /**
     * The code here only reads this value, passing it to showRetryUI in onPause.
     */
    var retryCount = 0
    /**
     * Holds the dialog from the latest showRetryDialog call; each call replaces it.
     */
    var errorDialog: CoinTaskDialog? = null

    var countDownTimer: CountDownTimer? = null
    val maxRetries = 3

    val handler = SafeHandler(this)

    val containerLayout = LazyFactory2.create(AwS561S0100000_34(this, 1128))

    val emptyView = LazyFactory2.create(AwS561S0100000_34(this, 1120))

    val panel = LazyFactory2.create(AwS561S0100000_34(this, 1123))

    val titleView = LazyFactory2.create(AwS561S0100000_34(this, 1122))
    val retryButton = LazyFactory2.create(AwS561S0100000_34(this, 1125))
    val contentView = LazyFactory2.create(AwS561S0100000_34(this, 1124))
    val rootView = LazyFactory2.create(AwS561S0100000_34(this, 1127))
    val closeButton = LazyFactory2.create(AwS561S0100000_34(this, 1126))
    val loadingAnim = LazyFactory2.create(AwS561S0100000_34(this, 1121))

    fun retryRootView(): ViewGroup {
        return rootView.value as ViewGroup
    }

    fun containerView(): ConstraintLayout {
        return containerLayout.value as ConstraintLayout
    }

    /**
     * Fires showExitDialog first, then builds a sheet with the R.string.cry message and shows it
     * as a CoinTaskDialog.
     */
    fun showRetryDialog() {
        actions().showExitDialog()

        val builder = TextSheetBuilder(requireActivity())
        builder.setMessageRes(R.string.cry)

        builder.setupActions(AwS596S0100000_34(this, 198))
        val dialog = CoinTaskDialog(builder)
        errorDialog = dialog
        dialog.safeShow()
    }

    /**
     * Does nothing when the container's layout params are not margin params. Otherwise it sets the
     * margin and, if needsExtraPadding, zeroes the top padding before applying 12 dp converted to
     * pixels.
     */
    fun applyTopMargin(topMargin: Int) {
        val params = containerView().layoutParams as? ViewGroup.MarginLayoutParams
        params?.let {
            it.topMargin = topMargin

            containerView().applyLayoutParams(it)

            if (needsExtraPadding()) {
                containerView().setPadding(containerView().paddingLeft, 0, containerView().paddingRight, containerView().paddingBottom)
                containerView().applyPadding(
                    toPixelInt(dpToPx(12)),
                    0,
                    true
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When ImageSizeHelper.cachedWidth is set, that value becomes the container's top margin;
        // when it is null, the margin is left alone.
        ImageSizeHelper.cachedWidth?.let { applyTopMargin(it) }

        (loadingAnim.value as LoadingAnimationView).setAnimation(R.raw.tux_lottie_common_creation_ailoading_hex_large)

        (loadingAnim.value as LoadingAnimationView).setRepeatCount(-1)

        // Posts the start of the animation 200 ms later, after the repeat count of -1 has been
        // set.
        HandlerHook.viewPostDelay(loadingAnim.value as View, RunnableLambda(this, 135), 200L)

        hook(ViewClickLambda(this, 5), closeButton.value as View)
        hook(EmptyClickListener8.INSTANCE, retryButton.value as View)

        (emptyView.value as IconView).setClickAction(ClickListenerLambda(this, 74))

        // Each bindState call links one view-model state property to a handler on this fragment.
        BaseFragment2.bindState(this, viewModel(), FourthStateProperty.INSTANCE, AwS596S0100000_34(this, 202))
        BaseFragment2.bindState(this, viewModel(), FifthStateProperty.INSTANCE, AwS596S0100000_34(this, 203))
        BaseFragment2.bindState(this, viewModel(), FirstStateProperty.INSTANCE, AwS577S0100000_15(this, 588))

        BaseFragment2.bindState(this, viewModel(), SecondStateProperty.INSTANCE, AwS596S0100000_34(this, 197))

        BaseFragment2.bindState(this, viewModel(), ThirdStateProperty.INSTANCE, AwS596S0100000_34(this, 201))
    }

    /**
     * Inflates without attaching to the container; the lazy view fields resolve from this view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return inflater.inflateLayout(R.layout.fs0, container, false) as ViewGroup
    }

    override fun onPause() {
        super.onPause()
        // Acts only while the retry view is visible. It hides the view with GONE and reports false
        // with the retry count, so the action side knows the retry UI is down.
        if (retryRootView().visibility == View.VISIBLE) {
            updateVisibility(View.GONE, retryRootView())

            (actions()).showRetryUI(false, retryCount)
        }
    }
}
