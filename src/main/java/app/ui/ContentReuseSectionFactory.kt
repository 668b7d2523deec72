package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AFwS254S0000000_22

object ContentReuseSectionFactory {

    val sections = ItemListFactory.create(
        ConfiguredSectionItem(AFwS254S0000000_22.`get$arr$`(71)),
    )

    val contentReuseSection = ItemListFactory.create(
        IconSettingItem(
            icon = R.raw.icon_playlist_2_fill,
            titleRes = TextResource(R.string.qcd),
            subtitle = TextResource(AFwS236S0000000_12.`get$arr$`(45)),
            items = listOf(
                settingItem(
                    key = "content_reuse_permission",
                    settingKey = "content_reuse_permission",
                    AFwS254S0000000_22.`get$arr$`(70),
                ),
            ),
        ),
    )

    // ----------------------------------------------------------------------------------------
    // Helpers
    // ----------------------------------------------------------------------------------------
    fun isContentReusePermissionEnabled(): Boolean {
        val restriction = PrivacySettingsManager.getRestrictionItem(
            targetType = 0,
            privacySettingKey = "content_reuse_batch",
        )
        val resTypeMatch = restriction?.resType == 15 ||
                restriction?.resType == 14 ||
                restriction?.resType == 16
        if (!resTypeMatch) {
            return false
        }
        // Touches the shared settings before the option list is read
        PrivacyInit.settings
        val reuseRestriction = PrivacySettingsManager.getRestrictionItem(
            targetType = 0,
            privacySettingKey = "content_reuse_permission",
        )
        val options = reuseRestriction?.values.orEmpty()
        return if (options.isEmpty()) {
            false
        } else {
            var allVisibility = true
            for (option in options) {
                allVisibility = allVisibility && (option.showType == 2 || option.showType == 1)
            }
            allVisibility
        }
    }
}
