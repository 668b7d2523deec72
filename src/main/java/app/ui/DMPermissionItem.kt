/*
 * Renders one direct-message permission row: its description from the current setting value, its
 * click handling and its linked footer text. The row's subtitle4 key picks which of the three
 * shared LiveData values it reads, and the page tag picks the handler that supplies them, so rows
 * on one owner share state with that handler. A link click first logs an analytics event whose
 * name and enter_from depend on the page, then opens the route stored in the item's description.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

class DMPermissionItem(
    buildContext: BuildContext2,
    private val item: PrivacyLabelItem
) : DisclosureSection(buildContext, item) {

    /**
     * Built once per row from the page tag. Both popup tags pass subtitle4 on as the handler's
     * setting key, while any other page gets DefaultDMPermissionHandler.
     */
    private val dmVm = run {
        val pageTag = buildContext.pageTag
        when {
            pageTag == "dm_guide_modify_inbox_permission_popup" -> DmGuideInboxViewModel(buildContext.owner, item.subtitle4)
            pageTag == "direct_message_permission_inbox" -> DMInboxPermissionHandler(buildContext.owner, item.subtitle4)
            else -> DefaultDMPermissionHandler(buildContext.owner)
        }
    }

    /**
     * Null for any key other than the three known ones, in which case getDescription falls back to
     * the parent.
     */
    private val data: MutableLiveData<Int>? = when (item.subtitle4) {
        "dm_setting_others" -> dmVm.titleLive
        "dm_setting_potential_connection" -> dmVm.potentialLive
        "dm_setting_friends" -> dmVm.friendsLive
        else -> null
    }

    /**
     * Only the values 1, 2 and 3 map to their own strings; a null or any other value falls through
     * to the parent description.
     */
    override fun getDescription(): String {
        data?.value?.let {
            when(it) {
                1 -> return buildContext.context.getString(R.string.gbc)
                2 -> return buildContext.context.getString(R.string.gbd)
                3 -> return buildContext.context.getString(R.string.gbb)
            }
        }
        return super.getDescription()
    }

    /**
     * Pages other than the three listed log nothing but still open the route. The DM_permission or
     * action field maps friends, potential connection and others to "1", "2" and "3", and sends an
     * empty string for any other key.
     */
    override fun onLinkClick(i: Int, view: View) {
        val settingType = item.subtitle4
        when (buildContext.pageTag) {
            "direct_message_permission" -> {
                // Uses "privacy_setting" when the extras hold no enter_from entry; if pageExtras
                // is null the value is null.
                val enterFrom = buildContext.pageExtras?.getString("enter_from", "privacy_setting")
                PaasEventTrackProxy.onEventV3(
                    "click_dm_permissions_setting",
                    mapOfPairs(
                        "enter_from" to enterFrom,
                        "DM_permission" to when(settingType) {
                            "dm_setting_friends" -> "1"
                            "dm_setting_potential_connection" -> "2"
                            "dm_setting_others" -> "3"
                            else -> ""
                        }
                    )
                )
            }
            "dm_guide_modify_inbox_permission_popup" -> {
                PaasEventTrackProxy.onEventV3(
                    "click_inbox_popup",
                    mapOfPairs(
                        "enter_from" to "message_request_banner",
                        "action" to when(settingType) {
                            "dm_setting_friends" -> "1"
                            "dm_setting_potential_connection" -> "2"
                            "dm_setting_others" -> "3"
                            else -> ""
                        }
                    )
                )
            }
            "direct_message_permission_inbox" -> {
                PaasEventTrackProxy.onEventV3(
                    "click_inbox_popup",
                    mapOfPairs(
                        "enter_from" to "inbox_popup",
                        "action" to when(settingType) {
                            "dm_setting_friends" -> "1"
                            "dm_setting_potential_connection" -> "2"
                            "dm_setting_others" -> "3"
                            else -> ""
                        }
                    )
                )
            }
        }
        when(item.subtitle4) {
            "dm_setting_friends", "dm_setting_others", "dm_setting_potential_connection" -> {
                val intent =
                    SmartRouter.buildRoute(view.context, item.description)
                intent.open()
            }
        }
    }

    /**
     * Builds the footer text. Text from the dependency service's textInfo wins, and each missing
     * piece falls back to a resource string or the built-in link. With no service text, the body
     * string depends on whether the others restriction has tipsType 4. The link text is located in
     * the formatted string and given a URL span, a font span and a color span over the same range.
     */
    override fun provideText(context: Context, text: CharSequence?): CharSequence? {
        RestrictionServiceProvider.service()
        val restriction = RestrictionItemStore.getRestriction(
            0,
            "dm_setting_others"
        )
        val currentType = restriction?.tipsType ?: 0

        val di = pluggableSpi(IPrivacySettingsDepService::class.java) as IPrivacySettingsDepService?
        val rawText = di?.textInfo
        val linkText = rawText?.linkText ?: context.getString(R.string.gbe)
        val arg = rawText?.rawText ?: if (currentType == 4) context.getString(R.string.gb_) else context.getString(R.string.gba)
        val link = rawText?.jumpUrl ?: "https://support.tiktok.com/en/using-tiktok/messaging-and-notifications/direct-message-settings"
        val str = ViewUtils5.format(arg, linkText)
        val builder = SpannableString(str)
        // If linkText is absent, startIndex is -1 and each setSpan call throws; the empty catches
        // then leave the text unstyled instead of failing.
        var startIndex = str.indexOf(linkText)
        var endIndex = startIndex + linkText.length
        // Span failures (e.g. link text not found) are ignored
        val urlSpan = WebUrlSpan(link)
        try {
            builder.setSpan(urlSpan, startIndex, endIndex, 33)
        } catch (e: Throwable) {
        }
        val fontSpan = FontAttrSpan(72, false)
        try {
            builder.setSpan(fontSpan, startIndex, endIndex, 33)
        } catch (e: Throwable) {
        }
        val colorSpan = ForegroundColorSpan(
            ThemeAttrResolver2.resolveColor(
                R.attr.a0r,
                context
            ) ?: 0x000000
        )
        try {
            builder.setSpan(
                colorSpan,
                startIndex,
                endIndex,
                33
            )
        } catch (e: Throwable) {
        }
        return builder
    }

}
