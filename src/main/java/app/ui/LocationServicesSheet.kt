/*
 * Builds a radio-group sheet for location options whose items come from a SectionGroup produced by
 * createGroup. It appends a button item after the existing items, replaces the subtitle at
 * position 2 with generated location text, hides items when location is disabled, and sends clicks
 * at positions 1 and 2 to settings screens. It also acts as its own lifecycle owner and receiver
 * while reporting the page owner's lifecycle, and it registers a location callback against itself
 * in onStart.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS584S0100000_22

class LocationServicesSheet(
    private val pageParams: PageParams,
    args: LocationSheetArgs,
) : RadioGroupBuilder(
    createGroup(args),
    pageParams
), ActualLifecycleHost {
    /**
     * Captured once at construction, so getLifecycle follows the page's lifecycle owner rather
     * than a separate one.
     */
    private val lifecycleRef: Lifecycle = pageParams.lifecycleOwner.lifecycle

    override fun onStart() {
        super.onStart()
        // Passes this sheet, whose lifecycle is the page's, as the owner of the registered
        // callback.
        LocationServicesManager.registerCallback(this, AwS584S0100000_22(this, 693))
    }

    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Adds the trailing button only when the group already has items, then mutates and returns the
     * same list; an empty list is returned untouched.
     */
    override fun decorateItems(list: List<PrivacyCell>): List<PrivacyCell> {
        val itemList = list as ArrayList<PrivacyCell>
        if (itemList.isEmpty()) {
            return list
        }
        itemList.add(
            CheckableButtonItem(
                pageParams.context.getString(R.string.q4i),
                ClickHandler12(this)
            )
        )
        return list
    }

    override fun createFooter(): CellStyle =
        CellStyle().also { it.titleFont = TuxFontStyle(102) }

    /**
     * Only position 2 gets generated text, built from two string resources and the default link
     * config; every other position keeps the incoming subtitle.
     */
    override fun formatSubtitle(context: Context, sequence: CharSequence, position: Int): CharSequence {
        if (position == 2) {
            val owner = pageParams.lifecycleOwner
            return LocationServicesManager.formatLocationText(
                context,
                owner,
                context.getString(R.string.mbq),
                context.getString(R.string.q4f),
                LocationServicesManager.defaultLinkConfig
            )
        }
        return sequence
    }

    /**
     * Visible only when the location source reports enabled and the caller's flag is also true.
     */
    override fun filterVisible(visible: Boolean): Boolean =
        LocationController.locationSource.isLocationEnabled() && visible

    /**
     * Position 1 passes the page's enter_from extra, or an empty string when it is missing; other
     * positions do nothing. The click is reported as handled even when no activity is found.
     */
    override fun onItemClick(position: Int, view: View): Boolean {
        val activity = ActivityResolver2.findActivity(pageParams.context)
        if (activity != null) {
            when (position) {
                1 -> {
                    LocationServicesManager.openLocationSettings(
                        activity,
                        pageParams.pageExtras?.getString("enter_from") ?: ""
                    )
                }
                2 -> {
                    LocationServicesManager.openSystemSettings(activity)
                }
            }
        }
        return true
    }

    /**
     * Each host getter resolves to this sheet, and both the host owner and the receiver for the
     * host view model are null.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): OwnLifecycleOwnerHolder {
        return this
    }

    override fun getActualReceiver(): LifecycleReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ActualReceiverHolder<LifecycleReceiver> {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRef
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): LifecycleReceiver? {
        return null
    }
}

/**
 * The title is set before the callback runs, so the callback can see it and may change it.
 */
private fun createGroup(args: LocationSheetArgs): SectionGroup {
    val func = AwS584S0100000_22(args, 692)
    val group = SectionGroup()
    group.title = args.title
    func.invoke(group)
    return group
}
