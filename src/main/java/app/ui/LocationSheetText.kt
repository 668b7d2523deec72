/*
 * Drives a location switch item whose title, subtitle and checked state come from the
 * ILocationBaseServiceForMT service. refreshLocationState pulls fresh values after a switch click,
 * and on pause while the item is visible. It then either posts a new checked state or requests a
 * redraw. The item is hidden when location is disabled, when a feature gate is on, or when
 * location services are unsupported for the context.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import kotlin.jvm.internal.AwS584S0100000_22

class LocationSheetText(private val pageParams: PageParams, config: ItemConfig) : SwitchGroupBuilder(
    SectionBuilder.buildSection(
        config.key,
        AwS584S0100000_22(config, 694)
    ),
    pageParams
) {
    /**
     * Stays null until a refresh supplies text, so formatTitle shows an empty title at first.
     */
    private var titleText: CharSequence? = null

    /**
     * While null, the section's own subtitle is shown; a refresh that gets no subtitle keeps the
     * previous value.
     */
    private var subtitleText: CharSequence? = null

    /**
     * resolveEnabled returns this regardless of its argument, and refreshLocationState resets it
     * to false.
     */
    private var enabledFlag = false

    override fun onPause() {
        if (isItemVisible(true)) {
            refreshLocationState()
        }
    }

    override fun resolveEnabled(value: Boolean): Boolean = enabledFlag

    override fun formatTitle(context: Context, sequence: CharSequence): CharSequence =
        titleText ?: ""

    override fun formatSubtitle(context: Context, sequence: CharSequence): CharSequence =
        subtitleText ?: sequence

    /**
     * Ignores its argument and depends only on the three location checks.
     */
    override fun isItemVisible(visible: Boolean): Boolean {
        return if (!LocationController.locationSource.isLocationEnabled() || FeatureGateZetaTwo.isEnabled() || !LocationServicesManager.isLocationServiceSupported(pageParams.context)) false else true
    }

    /**
     * Lets the service handle the click if it is available, then refreshes so the switch reflects
     * the new state. The click always counts as handled.
     */
    override fun onSwitchClick(position: Int, view: View): Boolean {
        (pluggableSpi(ILocationBaseServiceForMT::class.java) as? ILocationBaseServiceForMT)?.onLocationItemClick(
            view
        )
        refreshLocationState()
        return true
    }

    fun refreshLocationState() {
        // Status is refreshed before the title and subtitle are read, and synced before the
        // enabled flag is read. Each call looks up the service again; with no service, the
        // subtitle is kept, the title becomes empty and the state becomes 2.
        val locService = pluggableSpi(ILocationBaseServiceForMT::class.java) as? ILocationBaseServiceForMT
        locService?.refreshLocationStatus(pageParams.context)

        val newSubtitle = (pluggableSpi(ILocationBaseServiceForMT::class.java) as? ILocationBaseServiceForMT)?.getLocationSubtitle(pageParams.context)
            ?: subtitleText
        val newTitle = (pluggableSpi(ILocationBaseServiceForMT::class.java) as? ILocationBaseServiceForMT)?.getLocationTitle(pageParams.context)
            ?: ""

        val locForMT = pluggableSpi(ILocationBaseServiceForMT::class.java) as? ILocationBaseServiceForMT
        locForMT?.syncLocationState(pageParams.context)

        val isEnabled = (pluggableSpi(ILocationBaseServiceForMT::class.java) as? ILocationBaseServiceForMT)?.isLocationEnabled(pageParams.context) ?: false
        // 1 when enabled, and 2 otherwise, including when the service is missing.
        val stateId = if (isEnabled) 1 else 2

        var needsNotify = false

        if (subtitleText != newSubtitle) {
            subtitleText = newSubtitle
            needsNotify = true
        }

        if (enabledFlag) {
            enabledFlag = false
            needsNotify = true
        }

        if (titleText != newTitle) {
            titleText = newTitle
            needsNotify = true
        }

        // A changed checked state is posted through LiveData, which delivers later on the main
        // thread, and this replaces notifyUpdate. Otherwise a redraw is requested only if a field
        // changed. Example: enabled with a checked value of 2 posts 1.
        if (stateId != getCheckedValue()) {
            getViewModel().checkedState.postValue(stateId)
        } else if (needsNotify) {
            notifyUpdate()
        }
    }
}
