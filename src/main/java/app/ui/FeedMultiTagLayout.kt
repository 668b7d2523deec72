package app.ui

import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.banner.IStandardModelProvider
import com.ss.android.ugc.aweme.feed.model.getGenreType

/**
 * Multi-tag layout with support for two AnchorBannerView instances.
 * Displays one banner at a time based on aweme standard component info.
 *
 * @param view The root view of the layout
 * @param banner The primary AnchorBannerView
 * @param secondBanner The secondary AnchorBannerView
 * @param genreProvider Provider for genre lookup
 */
class FeedMultiTagLayout(
    view: View,
    banner: AnchorBannerView,
    secondBanner: AnchorBannerView,
    genreProvider: (() -> String)?,
) {
    private val rootView: View = view
    private val primaryBanner: AnchorBannerView = banner
    private val secondaryBanner: AnchorBannerView = secondBanner
    private val genreTypeProvider: (() -> String)? = genreProvider
    private val viewModel: AnchorPresenter =
        ServiceRegistry.getInstance().get(AnchorPresenter::class.java)

    private var aweme: Aweme? = null
    private var anchorVisible: Boolean = false

    /**
     * Activates the banner that is currently shown.
     */
    fun activate() {
        aweme?.aid
        // True means the secondary banner was chosen by the last bind; otherwise the primary one
        // is targeted.
        when (anchorVisible) {
            true -> {
                viewModel.onBannerActive(secondaryBanner)
                secondaryBanner.onActive()
            }
            false -> {
                viewModel.onBannerActive(primaryBanner)
                primaryBanner.onActive()
            }
        }
    }

    /**
     * Deactivates the banner that is currently shown.
     */
    fun deactivate() {
        aweme?.aid
        // The presenter is told first, then only the banner currently shown.
        viewModel.onBannerInactive()
        when (anchorVisible) {
            true -> secondaryBanner.onInactive()
            false -> primaryBanner.onInactive()
        }
    }

    /**
     * Unbind both banners and hide them.
     */
    fun unbind() {
        aweme?.aid
        // Cleared so that activate and deactivate target the primary banner until the next bind
        // decides again.
        anchorVisible = false
        secondaryBanner.unBind()
        primaryBanner.unBind()
        ViewUtils.hide(secondaryBanner.rootView())
        ViewUtils.hide(primaryBanner.rootView())
        viewModel.onAttach()
    }

    /**
     * Bind an aweme to the appropriate banner based on standard component info.
     */
    fun bind(params: AnchorEventParams, binder: FeedMultiTagBinder): Int {
        aweme = params.aweme
        val newStatus = viewModel.bind(params, binder)
        val currentIndex = viewModel.getCurrentIndex()
        viewModel.onBind()
        val anchorMode = viewModel.getAnchorMode()

        // Check if we should show secondary banner
        val provider = anchorMode as? IStandardModelProvider
        val genreLookupKey = FeedComponentTags.buildTagKey(
            genreTypeProvider?.invoke(),
            aweme?.getGenreType()
        )
        val componentKey = provider?.providerDisplayAnchor()?.componentKey

        // Template from the aweme's client model, else the one carried by the display anchor
        val componentsTemplate = aweme?.standardComponentInfo
            ?.getClientModel(genreLookupKey, "anchor")
            ?.componentsTemplateMap?.get(componentKey)
            ?: provider?.providerDisplayAnchor()?.standardComponentInfo?.ui?.template

        // Determine which banner to show
        anchorVisible = provider != null && componentsTemplate != null && currentIndex == 1
        // The provider is handed over even when the primary banner ends up shown.
        provider?.let { secondaryBanner.setModelProvider(it) }

        when (anchorVisible) {
            true -> {
                ViewUtils.show(secondaryBanner.rootView())
                ViewUtils.hide(primaryBanner.rootView())
            }
            false -> {
                ViewUtils.hide(secondaryBanner.rootView())
                ViewUtils.show(primaryBanner.rootView())
            }
        }

        // The primary banner is reset on every bind, whichever banner is visible.
        primaryBanner.reset()

        aweme?.aid

        // Status 0 hides the whole root and unbinds both banners. Any other status shows the root
        // and binds only the visible banner, unbinding the other.
        when (newStatus) {
            0 -> {
                ViewUtils5.setVisibility(8, rootView)
                secondaryBanner.unBind()
                primaryBanner.unBind()
            }
            else -> {
                ViewUtils5.setVisibility(0, rootView)
                when (anchorVisible) {
                    true -> {
                        secondaryBanner.onBind()
                        primaryBanner.unBind()
                    }
                    false -> {
                        primaryBanner.onBind()
                        secondaryBanner.unBind()
                    }
                }

                // The measured time covers shouldReveal and reveal together.
                val startTime = System.currentTimeMillis()
                if (viewModel.shouldReveal()) {
                    val targetBanner = if (anchorVisible) secondaryBanner else primaryBanner
                    viewModel.reveal(targetBanner)
                }

                // Recorded only when binding on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    val duration = System.currentTimeMillis() - startTime
                    SamplerRegistry.getSampler("system_launch")
                        .record(duration, "FeedMultiTagLayout:reveal")
                }
            }
        }

        // Returns the presenter status unchanged, so callers see 0 when the layout was hidden.
        return newStatus
    }

    /**
     * Hands the presenter to the banners, creates them and attaches the lifecycle owner.
     */
    fun attachLifecycle(owner: LifecycleOwner, entry: SearchTreeEntry) {
        // Only the primary banner receives the presenter; the secondary one is only created.
        primaryBanner.setViewModel(viewModel)
        primaryBanner.onCreated()
        secondaryBanner.onCreated()

        viewModel.bindLifecycle(owner, entry)
    }
}
