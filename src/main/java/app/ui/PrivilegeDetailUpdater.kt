/*
 * Applies a loaded privilege-detail result to an attached AbsPrivilegeItemDetailFragment, writing
 * its outcome into fragment state (privilegeDetail, needRefresh, isContentLoaded, contentView,
 * params) and views. It stores the result first, then dims the first bottom-menu icon when the
 * page is pinned, is the current user's own, or subscribing is forbidden. For a holder result it
 * picks a renewal template by package id and sets either a forbidden toast as the subtitle, or the
 * price button title plus an optional offer subtitle. It finishes by filling or hiding the
 * description view.
 */
package app.ui

import android.widget.TextView
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeItemDetailFragment
import com.bytedance.android.livesdk.livesetting.wallet.CanRechargeSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.sub.TemplateInfo

class PrivilegeDetailUpdater(val fragment: AbsPrivilegeItemDetailFragment) : Function1<PrivilegeDetailBase, Unit> {
    /**
     * A result that arrives while the fragment is not added is dropped entirely, so no state or
     * view is touched.
     */
    override fun invoke(e: PrivilegeDetailBase) {
        if (fragment.isAdded()) {
            // Any event that is not a PrivilegeDetailHolder leaves privilegeDetail null, which
            // skips the template and button work and only marks the content loaded and sets the
            // description.
            val privilegeDetail = e as? PrivilegeDetailHolder
            fragment.privilegeDetail = privilegeDetail?.data
            // A missing subInfo or flag counts as not subscribing, so isSubscribed is only ever
            // raised to true here and never cleared.
            val isSubscribing = fragment.privilegeDetail?.subInfo?.isSubscribing == true

            if (isSubscribing) {
                val detailParams = fragment.getParams()
                if (detailParams != null) {
                    detailParams.isSubscribed = true
                }
            }

            // The anchor viewing their own privilege page
            val anchorId = privilegeDetail?.data?.anchorDetail?.id
            val userCenter = UserService.getInstance().user()
            // The ids are compared with ==, so when the anchor id and the current user are both
            // missing this also yields true.
            fragment.needRefresh = anchorId == userCenter?.currentUserId

            val detailParams = fragment.getParams()
            // Pinned pages and the user's own page are marked loaded, and the first menu item's
            // icon is drawn at 40% opacity.
            if (detailParams?.isPinned == true || fragment.needRefresh) {
                fragment.isContentLoaded = true
                val items = fragment.bottomModel?.items
                val optItem = if (items != null) IterableUtils.getOrNull(0, items) as MenuItemHolder? else null
                if (optItem != null && optItem.iconView != null) {
                    ViewCompatUtils.setAlpha(optItem.iconView, 0.4f)
                }
            }

            if (privilegeDetail != null) {
                var defaultTemplate: TemplateInfo? = null
                var sequence: CharSequence = ""
                val detailParams = fragment.getParams()
                // Only an empty packageId selects among default-package templates; a null
                // packageId fails this test and falls to the else branch, where it is matched as
                // "". A null templateList leaves defaultTemplate null.
                if (detailParams?.packageId?.isEmpty() == true) {
                    val templateList = privilegeDetail.data!!.templateList
                    defaultTemplate = templateList?.filter { it.isDefaultPackage }?.let {
                        TemplateInfoFinder.findRenewalTemplate(
                            it
                        )
                    }
                } else {
                    val packageId = fragment.getParams()?.packageId ?: ""
                    val templateList = privilegeDetail.data!!.templateList
                    defaultTemplate = templateList?.filter { it.packageId == packageId }?.let {
                        TemplateInfoFinder.findRenewalTemplate(
                            it
                        )
                    }
                }

                val dataMap = privilegeDetail.data

                // The forbidden state repeats the dimming done for pinned or own pages, then shows
                // a reason as the subtitle instead of a price.
                if (dataMap != null && SubscriptionUiUtils.isSubscribeForbidden(dataMap)) {
                    fragment.isContentLoaded = true
                    val items = fragment.bottomModel?.items
                    val optItem = if (items != null) IterableUtils.getOrNull(0, items) as MenuItemHolder? else null
                    if (optItem != null && optItem.iconView != null) {
                        ViewCompatUtils.setAlpha(optItem.iconView, 0.4f)
                    }

                    val permissionData = privilegeDetail.data
                    if (permissionData != null) {
                        val forbiddenToast: String?
                        if (!CanRechargeSetting.INSTANCE.getValue()) {
                            forbiddenToast = ResourceUtils.getStringResource(R.string.pq5)
                        } else if (permissionData.subscribePermission == null ||
                            permissionData.subscribePermission.forbiddenToast == null ||
                            !UiUtils.hasText(permissionData.subscribePermission.forbiddenToast)
                        ) {
                            forbiddenToast = if (ServiceLocator.getService(IHostAppContext::class.java).isCoin()) {
                                ResourceUtils.getStringResource(R.string.oem)
                            } else {
                                ResourceUtils.getStringResource(R.string.puw)
                            }
                        } else {
                            forbiddenToast = permissionData.subscribePermission?.forbiddenToast ?: ""
                        }
                        // A null toast leaves sequence as "", so the subtitle is cleared rather
                        // than kept.
                        if (forbiddenToast != null) {
                            sequence = forbiddenToast
                        }
                    }

                    fragment.setSubtitle(sequence)
                } else {
                    val items = fragment.bottomModel?.items
                    val optItem = if (items != null) IterableUtils.getOrNull(0, items) as MenuItemHolder? else null

                    if (optItem != null) {
                        // A null price passes null to the format string, an empty price uses the
                        // template's formatted moneyDisplay (or "" without one), and any other
                        // price is shown as given.
                        val priceStr = fragment.getParams()?.price
                        val moneyDisplay: String? = if (priceStr != null) {
                            if (priceStr.isEmpty()) {
                                defaultTemplate?.moneyDisplay?.let { PriceFormatter.format(it) } ?: ""
                            } else {
                                priceStr
                            }
                        } else {
                            null
                        }

                        optItem.setTitle(ResourceUtils.getStringFormatted(R.string.t8x, moneyDisplay))
                    }

                    if (defaultTemplate != null && defaultTemplate.offerInfo != null) {
                        val detailParams = fragment.getParams()
                        // The offer text is shown only when params exist and isSubscribed is
                        // explicitly false. Without a context it falls back to sequence, which is
                        // still "" on this path.
                        if (detailParams?.isSubscribed == false) {
                            val context = fragment.getContext()
                            val formattedText = if (context != null) {
                                SubscriptionUiUtils.buildOfferText(defaultTemplate, context)
                            } else {
                                sequence
                            }
                            fragment.setSubtitle(formattedText)

                            val view = fragment.getView()
                            if (view != null) {
                                val textView = view.findViewById<TextView>(R.id.c36)
                                if (textView != null) {
                                    UiUtils.setVisible(textView)
                                    textView.setTextColor(ThemeAttributeResolver.resolveViewColor(R.attr.esh, fragment.getView()))
                                    // Alignment 4 is View.TEXT_ALIGNMENT_CENTER.
                                    textView.setTextAlignment(4)
                                }
                            }
                        }
                    }
                }
            } else {
                // With no holder result, only the loaded flag is set; the button title and
                // subtitle keep whatever they showed before.
                fragment.isContentLoaded = true
            }

            val description = fragment.buildDescription(e)
            val view = fragment.getView()
            // contentView is looked up again on every call, so a null root view leaves it null and
            // the description is neither set nor hidden.
            fragment.contentView = view?.findViewById<ScalableTextView>(R.id.elk)

            if (UiUtils.hasText(description)) {
                fragment.contentView?.setText(description)
            } else {
                val contentView = fragment.contentView
                if (contentView != null) {
                    UiUtils.setGone(contentView)
                }
            }
        }
    }
}
