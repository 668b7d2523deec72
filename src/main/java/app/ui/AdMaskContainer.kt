/*
 * Attaches a full-size hidden FrameLayout to the mask container view, or reuses one already there,
 * and then creates and initializes a PreviewTaskProvider that it drives by stage name. The
 * presenter's appear and disappear calls arrive through updateState. The bus subscribers, which
 * run on the main thread, turn bus events into mask events sent through host.createHandler() or
 * into preview stages. initialize must run before updateState or any subscriber, because
 * maskLayout and previewTask are lateinit.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdMaskContainer(
    maskLifecycle: AdMaskComponentProxy,
) : DependencyProvider {
    private val host: AwemeMaskSource = maskLifecycle
    private val aweme: Aweme by DependencyResolver(host.awemeSource::getAweme)
    private val container: View by DependencyResolver(host.maskSource::getContainer)
    private lateinit var maskLayout: FrameLayout
    private lateinit var previewTask: PreviewTaskProvider

    override fun getDependency(): Any = host

    override fun initialize() {
        // Looking up by tag first lets a container that already holds the layout reuse it instead
        // of gaining a second copy.
        maskLayout = (container.findViewWithTag<FrameLayout>("ad_mask_container_tag") ?: run {
            val context = container.getContext()
            FrameLayout(context).apply {
                tag = "ad_mask_container_tag"
                val containerView = container
                // Only a ViewGroup can take children; for any other container the layout is
                // created but not attached.
                if (containerView is ViewGroup) {
                    // -1 for both width and height is MATCH_PARENT, so the layout covers the whole
                    // container.
                    containerView.addView(this, ViewGroup.LayoutParams(-1, -1))
                }
                // The layout starts GONE.
                ViewUtils5.setVisibilityCompat(View.GONE, this)
            }
        })
        previewTask = PreviewTaskProvider(MaskContainerProxy(this))
            .apply { initialize() }
    }

    fun updateState(state: LoadState52) {
        when (state) {
            LoadStateIdle -> previewTask.updateStage("viewDisappeared")
            LoadStateReady -> previewTask.updateStage("viewAppeared")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardGetCodeButtonClickedEvent(event: SimpleEvent3) {
        previewTask.updateStage("gameCodeClicked")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideMaskLayoutEvent(event: CountEvent) {
        val handler = host.createHandler()
        // A hide-mask aweme sends CloseEvent with fromLynx = true, which the presenter dismisses
        // without playing next and without a close log. Any other aweme sends MaskEventNone, which
        // dismisses with play-next and reports the close.
        if (AdOverlayConfigHelper.isHideMask(aweme)) {
            handler.invoke(CloseEvent(fromLynx = true))
        } else {
            handler.invoke(MaskEventNone)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoryMaskClickEvent(event: CodeEvent) {
        // Debug message; built but not emitted.
        "onStoryMaskClickEvent: clickIndex: ${event.code}"
        host.createHandler().invoke(StoryMaskClicked(event.code))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLynxConvert(event: DownloadSuccessEvent) {
        // Sets the same shared flag the presenter sets for MaskConvertEvent.
        AdExclusionChecker.storyMaskFlag = true
    }
}
