/*
 * Drives a paywall overlay through the PaywallUpdater callbacks. Each callback first checks
 * eligibility and fetches a holder, and returns silently if either fails. A start prepares or
 * reuses the overlay view inside the host and points it at the item. A success binds the fetched
 * data and, when the host is fully on screen, reports a paywall show event. An error installs a
 * listener that can restart the paywall or fall back, and a resume resumes the overlay. Success,
 * error and resume all hide the primary layout and show the host.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.core.view.iterator
import com.ss.android.ugc.aweme.feed.model.CMPreviewInfo
import java.util.Locale

/**
 * holderProvider is called anew on each callback, so a null holder at that moment skips the
 * callback. onClear runs when an error listener asks for a restart.
 */
internal class PaywallOverlayBinder(
    private val holderProvider: () -> PaywallOverlayHolder?,
    private val onClear: () -> Unit
) : PaywallUpdater {

    override fun <T : Any> onRequestStart(request: PaywallRequest<T>) {
        val aweme = request.aweme
        val scene = request.scene

        if (!PaidHotSwapUtil.isEligible(aweme = aweme, scene = scene)) return

        val holder = holderProvider() ?: return

        @Suppress("UNCHECKED_CAST")
        val binder = request.binder as PaywallBinder<Any>
        // The binder is stored before the view search below, so that search uses this request's
        // binder.
        holder.binder = binder

        val expectedType = request.binder.scene
        val currentParent = holder.hostView
        val context = currentParent?.context

        // Only run if there is an actual type change and the host view has a context
        if (holder.overlayView?.type != expectedType && currentParent != null && context != null) {
            // Looks through the host's direct children for a view this binder already recognises
            // as its paywall, and takes the first match.
            val existingView = holder.binder?.let { currentBinder ->
                currentParent.iterator().asSequence()
                    .firstNotNullOfOrNull { v ->
                        currentBinder.getPaywallFromView(v)
                    }
            }

            // Only operate on the view hierarchy if we REALLY need to create a new view
            val targetView = existingView ?: run {
                // Clear the parent ONLY if we are actually going to replace the view
                currentParent.removeAllViews()
                val newView = binder.createPreviewViewModel(
                    context, holder.callbacks
                )
                currentParent.addView(newView.createComposeView())
                newView
            }

            holder.overlayView = targetView
            // An overlay set while the holder is flagged as attached starts out paused.
            if (holder.overlayAttached) targetView.pause()
        }

        // This runs on every eligible start, even when no view was swapped.
        holder.overlayView?.updateAweme(aweme)
    }

    override fun <T : Any> onRequestSuccess(
        request: PaywallRequest<T>, data: T, entrance: String
    ) {
        val aweme = request.aweme
        val scene = request.scene

        if (!PaidHotSwapUtil.isEligible(aweme = aweme, scene = scene)) return
        val holder = holderProvider() ?: return

        val requestAweme = request.aweme

        holder.primaryLayout?.setVisibility(View.GONE)
        holder.hostView?.setVisibility(View.VISIBLE)
        // A missing overlay makes requireNotNull throw IllegalArgumentException. The exception is
        // caught and logged, so the visibility changes above still stand.
        try {
            requireNotNull(holder.overlayView) {
                "PaywallOverlayView binding failed: Type mismatch or view not initialized"
            }.bindAweme(requestAweme, data)
        } catch (e: Exception) {
            e.logException()
        }

        // Only report the paywall show when the host view is fully on screen
        val globalVisibleRect = Rect()
        // getGlobalVisibleRect returns false when no part of the host is visible. The size check
        // then rejects partly visible hosts, for example a 1080x1920 host showing only 1080x900.
        holder.hostView?.takeIf { it.getGlobalVisibleRect(globalVisibleRect) }?.takeIf { visibleRegion ->
            globalVisibleRect.height() == visibleRegion.height && globalVisibleRect.width() == visibleRegion.width
        }?.also {
            ParamsBuilder().apply {
                putInt(1, "is_vhs") //1 for true
                putSanitized("show_entrance", entrance)
                val cmPreviewInfo =
                    requestAweme.contentModel?.standardBusinessModel?.subOnlyVideo?.subsStatus
                putSanitized(
                    "subscribe_state", CMPreviewInfo.SubsStatus.fromInt(
                            cmPreviewInfo
                        ).name.lowercase(Locale.ROOT)
                )
                putInt(
                    if (requestAweme.contentModel?.standardBusinessModel?.cmPreviewInfo?.shouldShowPreview == true) 1 else 0,
                    "should_show_preview"
                )

                val previewInfo = requestAweme.contentModel?.standardBusinessModel?.cmPreviewInfo

                // When preview info is absent, each start time and duration is reported as 0.
                putLong(previewInfo?.generatedPreviewStartTime ?: 0, "generated_preview_start_time")
                putLong(
                    previewInfo?.previewSettingsStartTime ?: 0,
                    "preview_settings_start_time"
                )
                putLong(previewInfo?.generatedPreviewDuration ?: 0, "generated_preview_duration")
                putLong(
                    previewInfo?.previewSettingsDuration ?: 0,
                    "preview_settings_duration"
                )
                putSanitized("group_id", requestAweme.aid)
            }.also { params: ParamsBuilder ->
                EventTracker42.trackEventAll(
                    "livesdk_subscribe_paywall_show", params.params
                )
            }
        }
    }

    override fun <T : Any> onRequestError(request: PaywallRequest<T>) {
        if (!PaidHotSwapUtil.isEligible(aweme = request.aweme, scene = request.scene)) return
        val holder = holderProvider() ?: return
        val aweme = request.aweme
        val restartPaywall: () -> Unit = { onClear() }

        holder.primaryLayout?.setVisibility(View.GONE)
        holder.hostView?.setVisibility(View.VISIBLE)

        // This listener replaces any earlier one on the overlay. A restart runs onClear and then
        // points the overlay at the same item again. Otherwise the primary layout comes back and
        // the host is hidden.
        holder.overlayView?.setListener(
            PaywallListener { restartFlow ->
                if (restartFlow) {
                    restartPaywall()
                    holder.overlayView?.updateAweme(aweme)
                    return@PaywallListener
                }

                /*
                 * Show the common view again and hide the paywall overlay host
                 */
                holder.primaryLayout?.setVisibility(View.VISIBLE)
                holder.hostView?.setVisibility(View.GONE)
            }
        )
    }

    override fun <T : Any> onRequestResumed(request: PaywallRequest<T>) {
        if (!PaidHotSwapUtil.isEligible(aweme = request.aweme, scene = request.scene)) return
        val holder = holderProvider() ?: return
        holder.primaryLayout?.setVisibility(View.GONE)
        holder.hostView?.setVisibility(View.VISIBLE)
        holder.overlayView?.resume()
    }
}
