/*
 * Keeps a lazily created observable StripBannerState and, through observeState, routes changes of
 * its fields to view hooks while host.scene is at least STARTED. Subclasses must implement
 * setBannerVisible, updateProgress and onConfirmed; the other hooks do nothing unless overridden.
 * updateTitle builds a title from the current stripping status and the host cache mode and writes
 * it back to state, where the title observer passes it on to setTitle. isStripping and
 * restoreAction read the state and the mode for callers.
 */
package app.ui

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

abstract class BaseStripBannerController(
    host: MusicPanelConfig,
    presenter: MusicPanelPresenter,
) {
    val host: MusicPanelConfig = host
    val presenter: MusicPanelPresenter = presenter
    /**
     * Created on first access. observeState, updateTitle and subclasses all read and write this
     * one instance.
     */
    val state: ObservableState<StripBannerState> by lazy { ObservableState(StripBannerState()) }

    open fun onAttached() {}

    open fun onBannerShown(visible: Boolean) {}

    open fun onStripStateChanged(status: LoadState) {}

    /**
     * Both bannerPlacedBottom and visible feed setBannerVisible, so whichever of the two was set
     * last decides visibility. Both showProgressBar and restoreCheckBoxVisible feed onBannerShown.
     */
    fun observeState() {
        state.selectLive(StripBannerState::bannerPlacedBottom).observeWithState(host.scene, Lifecycle.State.STARTED) { isBottom ->
            setBannerVisible(isBottom)
        }
        state.selectLive(StripBannerState::showProgressBar).observeWithState(host.scene, Lifecycle.State.STARTED) { show ->
            onBannerShown(show)
        }
        // Status and progress are selected out of strippingStatus by separate observers, so each
        // reaches its own hook.
        state.selectLive(StripBannerState::strippingStatus).select(StrippingStatus::status).observeWithState(host.scene, Lifecycle.State.STARTED) { status ->
            onStripStateChanged(status)
        }
        state.selectLive(StripBannerState::strippingStatus).select(StrippingStatus::progress).observeWithState(host.scene, Lifecycle.State.STARTED) { progress ->
            updateProgress(progress)
        }
        state.selectLive(StripBannerState::title).observeWithState(host.scene, Lifecycle.State.STARTED) { title ->
            setTitle(title)
        }
        state.selectLive(StripBannerState::visible).observeWithState(host.scene, Lifecycle.State.STARTED) { visible ->
            setBannerVisible(visible)
        }
        state.selectLive(StripBannerState::disableCheckBox).observeWithState(host.scene, Lifecycle.State.STARTED) { disable ->
            setCheckBoxEnabled(!disable)
        }
        // The new icon value is not used here. Any change just runs onAttached again.
        state.selectLive(StripBannerState::iconRes).observeWithState(host.scene, Lifecycle.State.STARTED) {
            onAttached()
        }
        state.selectLive(StripBannerState::restoreCheckBoxVisible).observeWithState(host.scene, Lifecycle.State.STARTED) { visible ->
            onBannerShown(visible)
        }
    }

    open fun setTitle(title: CharSequence) {}

    /**
     * Both flags must hold. For example, a STRIPPING status with showProgressBar false returns
     * false.
     */
    fun isStripping(): Boolean {
        val state = state.value
        return state.showProgressBar && state.strippingStatus.status == LoadState.STRIPPING
    }

    /**
     * The result is passed to host.uiState by the subclass when it switches tabs and fetches
     * music. Any mode other than 1, 2 or 3 gives an empty action.
     */
    fun restoreAction(): String {
        return when (host.cacheConfig.mode) {
            1, 2 -> "restore"
            3 -> "restore_original_sound"
            else -> ""
        }
    }

    abstract fun setBannerVisible(visible: Boolean)

    abstract fun updateProgress(progress: Int)

    abstract fun onConfirmed(restored: Boolean)

    open fun setCheckBoxEnabled(enabled: Boolean) {}

    fun updateTitle() {
        // Only PENDING depends on the cache mode. Every other status maps to one fixed string.
        val title: CharSequence = when (state.value.strippingStatus.status) {
            LoadState.PENDING -> {
                val cacheConfig = host.cacheConfig.mode
                if (cacheConfig == 1 || cacheConfig == 2) {
                    val title = host.context.getString(R.string.ycv)
                    val subtitle = host.context.getString(R.string.ycw)
                    val ssb = SpannableStringBuilder(title)
                    // The leading space keeps the subtitle apart from the title once both are
                    // joined into one builder.
                    val subSpannable = SpannableString(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(' ').append(subtitle)))
                    // When the theme attribute does not resolve to a color, the subtitle is
                    // appended without a color span.
                    ThemeAttrResolver.resolveColor(R.attr.a11, AppContextHolder.getContext())?.let {
                        val span = ForegroundColorSpan(it)
                        // A failed span is ignored; the text is shown without the accent color.
                        try {
                            subSpannable.setSpan(
                                span,
                                0,
                                subSpannable.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (ignored: Throwable) {}
                    }
                    ssb.append(subSpannable)
                } else if (cacheConfig != 3) {
                    ""
                } else {
                    host.context.getString(R.string.ycx)
                }
            }
            LoadState.STRIPPING -> host.context.getString(R.string.yct)
            LoadState.SUCCESS -> host.context.getString(R.string.ycr)
            LoadState.FAIL -> host.context.getString(R.string.ycq)
        }
        // Writing the title fires the title observer from observeState, which then calls setTitle.
        state.setState({ it.copy(title = title) }, processState = true)
    }
}
