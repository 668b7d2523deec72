/*
 * A disclosure entry for location services. Its text item takes the label's id and reads its
 * description through a reference to privacyLabelItem.value. It is hidden by default, opens the
 * location services page when its link is tapped, and is enabled only while location is available.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesManager
import com.ss.android.ugc.tiktok.lite.R

internal class LocationServicesEntrance(
    val buildContext: BuildContext2,
    privacyLabelItem: PrivacyLabelItem,
) : DisclosureItemProvider(
    TextItemBuilder5
        .buildTextItem(
            id = privacyLabelItem.id,
            descFunction = privacyLabelItem::value
        ), buildContext
), TextProvider3 {

    /**
     * The description parameter is ignored; the shown text is built by LocationServicesManager
     * from two string resources and its description options.
     */
    override fun decorateDesc(context: Context, description: CharSequence): CharSequence {
        return LocationServicesManager.buildDescription(
            context,
            buildContext.lifecycleOwner,
            context.getString(R.string.mbj),
            context.getString(R.string.q4e),
            LocationServicesManager.descriptionOptions)
    }

    override fun isVisibleByDefault() = false

    override fun openLinkPage(position: Int, view: View) {
        LocationServicesManager.openLocationServices(buildContext.context, buildContext.lifecycleOwner)
    }

    override fun isEnabled(parentEnabled: Boolean): Boolean {
        // Location availability is checked first, and the result is true only when the parent is
        // enabled as well.
        return LocationController.availability.isAvailable() && parentEnabled
    }
}
