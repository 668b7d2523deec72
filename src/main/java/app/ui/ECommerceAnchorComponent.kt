/*
 * Provides the e-commerce cart anchor for comments, registered under biz type 12 and type name
 * ecom_cart. Every decision, and the anchor card itself, comes from IECommerceAnchorService, which
 * is fetched from ServiceManager on each call. Opening comments also posts a JSON event through
 * IEventCenter.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS270S0300000_24

class ECommerceAnchorComponent() : CommentComponent {
    override fun getBizType(): Int = 12

    override fun getTypeName(): String = "ecom_cart"

    override fun createAnchorView(
        context: Context?,
        aweme: Aweme?,
        source: CommentContextSource?,
    ): View? {
        // Without a context no card is built; a missing event type is passed as an empty string.
        context ?: return null
        return ServiceManager.get().getService(IECommerceAnchorService::class.java).createAnchorCard(
            context,
            aweme,
            source?.commonModel?.eventType ?: "",
            AwS270S0300000_24(this, aweme, source, 20)
        )
    }

    override fun getAnchorStatus(aweme: Aweme?): Int? {
        return ServiceManager.get().getService(IECommerceAnchorService::class.java).getAnchorDuration(aweme)
    }

    override fun isAnchorEnabled(
        source: CommentContextSource?,
        aweme: Aweme?,
    ): Boolean {
        // Both aweme and source must be present, although only aweme is passed to canShowAnchor.
        aweme ?: return false
        source ?: return false
        return ServiceManager.get().getService(IECommerceAnchorService::class.java).canShowAnchor(aweme)
    }

    override fun onCommentOpened(
        source: CommentContextSource?,
        aweme: Aweme?,
    ) {
        // The shared open event is sent first. The event type is then wrapped in AnchorEventType,
        // serialized with the shared Gson and posted as ec_anchor_open_comment.
        CommentEventHelper.sendOpenEvent(this@ECommerceAnchorComponent, aweme, source)
        val eventParams = AnchorEventType(source?.commonModel?.eventType)
        GsonProtectorUtils.toJson(GsonHolder.getGson().getGson(), eventParams).also {
            ServiceManager.get().getService(IEventCenter::class.java).sendEvent("ec_anchor_open_comment", it)
        }
    }

    override fun isAnchorVisible(
        aweme: Aweme?,
        param: FeedParam2?,
        source: String?,
    ): Boolean {
        aweme ?: return false
        // Photo-mode posts need products on the anchor as well as canShowAnchor; other posts need
        // only canShowAnchor.
        return if (aweme.isPhotoMode) {
            ServiceManager.get().getService(IECommerceAnchorService::class.java).hasAnchorProducts(aweme) &&
                ServiceManager.get().getService(IECommerceAnchorService::class.java).canShowAnchor(aweme)
        } else {
            ServiceManager.get().getService(IECommerceAnchorService::class.java).canShowAnchor(aweme)
        }
    }

    /**
     * The component keeps no fields, so these lifecycle hooks have nothing to release or reset.
     */
    override fun onDestroy() {
    }

    override fun onHide() {
    }

    override fun onAwemeChanged(aweme: Aweme?) {
    }
}
