/*
 * Applies a privilege detail result to a fragment that is still attached. It stores the data, sets
 * subscription flags and whether the anchor is the current user, then picks a matching template.
 * From that it fills the menu title, subtitle, offer text and description. A non-success result
 * stores null data, marks content ready and updates only the description. A blocked subscription
 * keeps the title and shows a subtitle chosen from settings. An allowed one shows the price in the
 * title and, for unsubscribed pages, any template offer.
 */
package app.ui

import android.widget.TextView
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeItemDetailFragment
import com.bytedance.android.livesdk.livesetting.wallet.CanRechargeSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.pgc_sub.PGCTemplateInfo

class PrivilegeDetailResponseHandler(private val fragment: AbsPrivilegeItemDetailFragment) : (PrivilegeDetailResult) -> Unit {
    override fun invoke(proxy: PrivilegeDetailResult) {
        // Results that arrive after the fragment is detached are dropped without touching any
        // state.
        if (!fragment.isAdded) return
        // Any result that is not a PrivilegeDetailSuccessResult leaves successResult null, which
        // clears privilegeDetailData below.
        val successResult = proxy as? PrivilegeDetailSuccessResult
        
        var templateInfo: PGCTemplateInfo? = null
        var subtitle: CharSequence = ""
        
        fragment.privilegeDetailData = successResult?.data
        
        val isFree = fragment.privilegeDetailData?.subInfo?.isSubscribing == true
        
        // Setting isSubscribed here also suppresses the offer subtitle later, because that branch
        // requires an unsubscribed page.
        if (isFree) {
            fragment.getPageArgs()?.isSubscribed = true
        }
        
        // True when the anchor's id equals the current user's id.
        fragment.isPageInitialized = fragment.privilegeDetailData?.anchorDetail?.id == UserService.getInstance().user()?.currentUserId
        
        // Free pages and pages for the current user are marked content ready immediately.
        if (fragment.getPageArgs()?.isFree == true || fragment.isPageInitialized) {
            fragment.isContentReady = true
            // Dim the first menu item
            fragment.menuHolder?.items?.let { items ->
                ListUtils17.getOrNull(0, items)?.titleView?.let { ViewUtils5.setAlpha(it, 0.4f) }
            }
        }
        
        if (successResult != null) {
            // A packageId that is present but empty selects among default packages. A null
            // packageId is not empty, so it takes the else branch and is matched as an empty id.
            val useDefaultPackage = fragment.getPageArgs()?.packageId?.isEmpty() == true
            val templateList = successResult.data.templateList
            templateInfo = if (useDefaultPackage) {
                templateList?.let { list -> list.filter { it.isDefaultPackage } }?.let { selectTemplate(it) }
            } else {
                val pkgId = fragment.getPageArgs()?.packageId ?: ""
                templateList?.let { list -> list.filter { it.packageId == pkgId } }?.let { selectTemplate(it) }
            }
            
            // Blocked subscriptions also mark content ready and dim the first item before choosing
            // a subtitle.
            if (isSubscribeBlocked(successResult.data)) {
                fragment.isContentReady = true
                
                fragment.menuHolder?.items?.let { items ->
                    ListUtils17.getOrNull(0, items)?.titleView?.let { ViewUtils5.setAlpha(it, 0.4f) }
                }
                
                // Subtitle order: recharge disabled gives pq5. Otherwise it uses a forbiddenToast
                // that getHasText accepts, then oem on coin hosts and puw elsewhere. A missing
                // resource gives an empty subtitle.
                subtitle = if (!CanRechargeSetting.getValue()) {
                    DisplayUtils3.getStringResource(R.string.pq5) ?: ""
                } else {
                    val forbiddenToast = successResult.data.subscribePermission?.forbiddenToast
                    if (forbiddenToast != null && getHasText(forbiddenToast)) {
                        forbiddenToast
                    } else if (ServiceLocator26.get(IHostAppContext::class.java).isCoin()) {
                        DisplayUtils3.getStringResource(R.string.oem) ?: ""
                    } else {
                        DisplayUtils3.getStringResource(R.string.puw) ?: ""
                    }
                }

                fragment.setSubtitle(subtitle)
            } else {
                fragment.menuHolder?.items?.let { items ->
                    ListUtils17.getOrNull(0, items)?.let { titleItem ->
                        val priceText = fragment.getPageArgs()?.price.let { price ->
                            if (price != null) {
                                if (price.isEmpty()) {
                                    templateInfo?.moneyDisplay?.let { name -> WhitespaceStripperAlt.strip(name) } ?: ""
                                } else {
                                    price
                                }
                            } else {
                                null
                            }
                        }
                        titleItem.bindTitle(DisplayUtils3.getStringFormatted(R.string.t8x, priceText))
                    }
                }

                // Offer text appears only for a template with offerInfo on a page not yet
                // subscribed.
                if (templateInfo != null && templateInfo?.offerInfo != null) {
                    val pageArgs = fragment.getPageArgs()
                    if (pageArgs != null && !pageArgs.isSubscribed) {
                        val context = fragment.context
                        // Without a context, the subtitle keeps its initial value, since this
                        // branch never reassigns it.
                        fragment.setSubtitle(if (context != null) buildOfferText(templateInfo, context) else subtitle)
                        
                        val view = fragment.getView()
                        // The c36 view is shown and recolored only when the fragment's view
                        // exists.
                        val textView = view?.findViewById<TextView>(R.id.c36)
                        textView?.let { it ->
                            setVisible(it)
                            it.setTextColor(ThemeAttributeResolver.resolveAttrColor(R.attr.esh, fragment.getView()))
                            it.setTextAlignment(4)
                        }
                    }
                }
            }
        } else {
            // Failed or non-success results also count as content ready.
            fragment.isContentReady = true
        }

        // The description is read from the raw result, so this runs for success and failure alike.
        val description = fragment.getDescription(proxy)
        // contentAdapter is looked up again on every result; a null view leaves it null, and both
        // calls below then do nothing.
        fragment.contentAdapter = fragment.getView()?.findViewById(R.id.elk)
        
        // Text that getHasText rejects hides the view instead of setting it.
        if (getHasText(description)) {
            fragment.contentAdapter?.setText(description)
        } else {
            fragment.contentAdapter?.let { setGone(it) }
        }
    }
}
