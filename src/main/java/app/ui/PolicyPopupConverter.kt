/*
 * Converts policy notice models into universal popup models. convertResponse walks each notice and
 * turns its block links, policy links, buttons and block buttons into popup types through
 * convertBodyLink and convertAction. Both of those rely on resolveLink to map the notice link type
 * and to rewrite h5 links. One counter per notice gives each generated action a numeric id in a
 * fixed order, so the order of the conversion steps decides the ids. An upgrade flag on an action
 * or link replaces whatever link type resolveLink picked.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.StyleExtra
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopup
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBodyLinkList
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupButton
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupResponse
import com.ss.android.ugc.aweme.pns.usercommunication.api.PolicyBodyLinkListUPSdk
import com.ss.android.ugc.aweme.pns.usercommunication.api.PolicyNoticeActionUPSdk
import com.ss.android.ugc.aweme.pns.usercommunication.api.PolicyNoticeUPSdk
import java.net.URLEncoder
import java.util.Collections

// PolicyPopupConverter: Translates policy notice data from
// PolicyNoticeUPSdk into the UniversalPopup data structures used by
// the universal popup framework.
class PolicyPopupConverter {

    companion object {
        const val DEFAULT_VERSION = 0

        // Converts a policy notice action into a universal popup button
        @JvmStatic
        fun convertAction(data: PolicyNoticeActionUPSdk, index: Int, active: Boolean): UniversalPopupButton {
            // The link type and link come from resolveLink; an h5 link may come back rewritten
            // into an in-app webview deep link.
            val res = resolveLink(data.linkType, data.link)
            val newLinkType = res.first
            val newLink = res.second

            val finalLinkType: String
            // Only upgrade set to true replaces the resolved type; null or false keeps it.
            if (data.upgrade == true) {
                finalLinkType = PopupLinkType.LINK_TYPE_UPGRADE.value
            } else {
                finalLinkType = newLinkType
            }

            // The action id is the button index as a string, and a missing operation becomes -1.
            // Dismiss is judged on the raw link type, not the resolved one: it is set when dismiss
            // is true, when the type is "callback", or when approve is true and the type is not
            // "pop". So approve=true with "h5" dismisses, while approve=true with "pop" does not,
            // and "callback" also forces approve.
            val action = UniversalPopupAction(
                index.toString(),
                newLink,
                finalLinkType,
                data.extra,
                data.operation ?: -1,
                data.dismiss == true || data.linkType == "callback" || (data.approve == true && data.linkType != "pop"),
                dismissAll = data.dismissAll,
                approve = (data.approve == true) || data.linkType == "callback",
                customizedActions = if (data.reGetSettings == true) {
                    // reGetSettings set to true replaces any customized actions with the single
                    // reload_settings entry.
                    Collections.singletonList("reload_settings")
                } else {
                    data.customizedActions
                },
                nextPopUp = data.nextPopUp
            )
            // active is passed through from the caller; convertResponse sets it from the notice's
            // default-block check for top-level buttons and to true for block buttons.
            return UniversalPopupButton(data.text, action, data.isBold, index, active)
        }

        // Maps a notice link type to a popup link type; h5 links are opened in the
        // in-app webview unless they point to a Google Play details page.
        @JvmStatic
        fun resolveLink(linkType: String?, link: String?): Pair<String, String?> {
            // Unknown link types, including null, resolve to an empty type and leave the link
            // unchanged.
            var newLinkType: String
            var newLink: String? = link

            when (linkType) {
                "external" -> {
                    newLinkType = PopupLinkType.LINK_TYPE_EXTERNAL.value
                }
                "h5" -> {
                    val uri = UriProtector.parse(link)
                    val host = uri.host
                    val path = uri.path

                    // Only the exact host play.google.com with the exact path /store/apps/details
                    // stays external; any other host or path, or a missing host, is wrapped for
                    // the webview.
                    if (host != null && host == "play.google.com" && path != null && path == "/store/apps/details") {
                        newLinkType = PopupLinkType.LINK_TYPE_EXTERNAL.value
                    } else {
                        // 兼容H5跳转
                        newLinkType = PopupLinkType.LINK_TYPE_INTERNAL.value
                        newLink = StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("aweme://webview?url=").append(URLEncoder.encode(newLink, "UTF-8"))
                        )
                    }
                }
                "native" -> {
                    newLinkType = PopupLinkType.LINK_TYPE_INTERNAL.value
                }
                PopupLinkType.LINK_TYPE_INTERNAL.value -> {
                    newLinkType = PopupLinkType.LINK_TYPE_INTERNAL.value
                }
                "pop", PopupLinkType.LINK_TYPE_POP.value -> {
                    // Both the raw "pop" string and the pop constant map to the pop type.
                    newLinkType = PopupLinkType.LINK_TYPE_POP.value
                }
                PopupLinkType.LINK_TYPE_UPGRADE.value -> {
                    newLinkType = PopupLinkType.LINK_TYPE_UPGRADE.value
                }
                "" -> {
                    // An empty link type counts as internal, while null falls to the else branch
                    // and yields an empty type.
                    newLinkType = PopupLinkType.LINK_TYPE_INTERNAL.value
                }
                else -> newLinkType = ""
            }
            // The first element is the popup link type, and the second is the possibly rewritten
            // link.
            return Pair(newLinkType, newLink)
        }

        @JvmStatic
        fun convertResponse(data: List<PolicyNoticeUPSdk>?, previous_consent_values: Map<String, Any>?): UniversalPopupResponse {
            var popups = data?.map { notice ->
                // One running index numbers block links, policy links,
                // popup buttons and block buttons in this order
                var index = 0

                // Each lambda increments the shared index in turn. For a notice with two block
                // links, one policy link, two buttons and one block button, ids run 0-1 for block
                // links, 2 for the policy link, 3-4 for buttons and 5 for the block button.
                val blockLinks = notice.blocks?.map { block ->
                    block.bodyLinkList?.map { l1 -> convertBodyLink(l1, index++) }
                }

                val policyLinks = notice.policyLinkList?.map { l1 -> convertBodyLink(l1, index++) }

                val buttons = notice.actions.map { s ->
                    val hasDefaultBlock = notice.blocks?.any { it.default == true } ?: true
                    // A button is active when any block is flagged default or when the notice has
                    // no block list at all; a non-null empty block list makes it inactive.
                    convertAction(s, index++, hasDefaultBlock)
                }

                // Block links are matched to blocks by position, so blockLinks entry i belongs to
                // block i; getOrNull yields null when block links are absent. Block buttons are
                // always passed as active.
                var bl = notice.blocks?.mapIndexed { blockIndex, block ->
                    UniversalPopupBlock(
                        block.type,
                        block.id ?: "",
                        block.title,
                        block.body,
                        blockLinks?.getOrNull(blockIndex),
                        block.default,
                        block.actions?.map { pa -> convertAction(pa, index++, true) },
                        block.blockActions,
                        block.pin,
                        null,
                        emptyMap(),
                        null
                    )
                }

                // upperRightClose becomes true for any non-zero value, and styleExtra carries the
                // notice's webview URL and UX option, which PopupLoadContinuation reads to detect
                // silent loading.
                return@map UniversalPopup(
                    business = notice.business,
                    policyVersion = notice.policyVersion,
                    style = notice.style,
                    title = notice.title,
                    body = notice.body,
                    blocks = bl,
                    align = notice.align,
                    buttons = buttons,
                    iconUrl = notice.iconUrl,
                    iconUrlDark = notice.iconUrlDark,
                    popupLinkList = policyLinks,
                    isSubPopUp = notice.isSubPopUp,
                    firstButtonHighlight = notice.firstButtonHighlight,
                    actualPreviousConsentValues = previous_consent_values,
                    upperRightClose = notice.upperRightClose != 0,
                    swipeDownToClose = notice.swipeDownClose,
                    upperLeftBack = notice.upperLeftBack,
                    dismissClickOutside = notice.dismissClickOutside,
                    styleExtra = StyleExtra(notice.webviewUrl, notice.webviewUxOption, null)
                )
            }
            // A null notice list produces a response with an empty popup list.
            return UniversalPopupResponse(popups ?: emptyList())
        }

        // Converts a policy notice link into a popup link list entry
        @JvmStatic
        fun convertBodyLink(data: PolicyBodyLinkListUPSdk, index: Int): UniversalPopupBodyLinkList {
            // A missing link is passed on as an empty string rather than null.
            val res = resolveLink(data.linkType, data.link ?: "")
            val newLinkType = res.first
            val newLink = res.second

            val finalLinkType = if (data.upgrade == true) PopupLinkType.LINK_TYPE_UPGRADE.value else newLinkType

            // Unlike convertAction, dismiss is copied straight from the data with no callback or
            // approve rules, and a null approve becomes false.
            val defaultAction = UniversalPopupAction(
                index.toString(),
                newLink,
                finalLinkType,
                data.extra,
                data.operation ?: -1,
                data.dismiss,
                approve = data.approve ?: false
            )
            // The action becomes the entry's default action, with the link's name, font and color
            // copied over.
            return UniversalPopupBodyLinkList(data.name, data.font, data.color, null, false, defaultAction)
        }
    }
}
