/*
 * Shows the showcase anchor by handing nearly every lifecycle step to an AnchorViewCallback, which
 * is fetched from the e-commerce anchor service when the instance is created. selectAnchor claims
 * the first anchor of this type from the shared list, binds it to the callback and stores it in
 * anchorStruct. Later overrides create, bind, expose, recycle and dismiss through the callback,
 * and both click paths only pass event params to it. The layout id and title also come from the
 * callback, so it decides how the anchor looks.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * 橱窗锚点
 */
class EcommerceAnchorMaker : AnchorBaseDelegate(), DurationCallback {
    /**
     * Fetched during construction, so each instance made by cloneItem asks the service again. It
     * is typed non-null, so the overrides below call it without checks.
     */
    val anchorViewCallback: AnchorViewCallback =
        (ServiceManager.get().getService(IECommerceAnchorService::class.java).getAnchorMotionConfig())

    override fun isEnabled(): Boolean {
        return true
    }

    override fun type(): Int {
        return AnchorType4.ANCHOR_SHOWCASE.type
    }

    override fun getLayoutId(): Int {
        return anchorViewCallback.getViewType()
    }

    override fun getSummary(): CharSequence {
        return ""
    }

    override fun bindStruct(model: AnchorCommonStruct) {
        anchorViewCallback.bindAnchor(pageContext, model)
    }

    override fun onBindAweme(v: View, aweme: Aweme?, isNewSessionBegin: Boolean) {
        anchorViewCallback.onBind()
    }


    override fun onAwemeChanged(newAweme: Aweme) {
        anchorViewCallback.onRecycle()
    }

    override fun getTitle(): String? {
        // A null display text becomes an empty string, so this title is never null even though the
        // return type allows it.
        return anchorViewCallback.getDisplayText().orEmpty()
    }

    override fun trackClick(builder: ParamsBuilder) {
        // The tracking click and the item click both only forward the builder to the callback.
        anchorViewCallback.setEventParams(builder)
    }

    override fun onItemClick(itemView: View, builder: ParamsBuilder) {
        anchorViewCallback.setEventParams(builder)
    }

    override fun onShow(c: AnchorContext, dialog: Dialog, isDialog: Boolean, isHalfScreen: Boolean, isRecreate: Boolean) {
        anchorViewCallback.onCreate()
    }


    override fun selectAnchor(items: MutableList<AnchorCommonStruct>): AnchorResult {
        // Only anchors whose type matches this maker's are considered, and all other entries stay
        // in items for other makers.
        val anchors = items.filter { it.type == type() }
        if (anchors.isEmpty()) {
            return AnchorResult.NOT_FOUND
        }
        // For photo-mode posts, when the service reports no products, every matching showcase
        // anchor is removed from the shared list, so no later maker sees them.
        if (getAweme().isPhotoMode()) {
            if (!ServiceManager.get().getService(IECommerceAnchorService::class.java).hasAnchorProducts(getAweme())) {
                // 搜寻并删除橱窗锚点数据
                items.removeAll(anchors)
                return AnchorResult.NOT_FOUND
            }
        }
        // Example: with two matching anchors, the one at index 0 is removed from items, bound and
        // stored, and PROCEED is returned. With exactly one match, DONE is returned.
        val anchor = ListProtector.get(anchors, 0)
        items.remove(anchor)
        bindStruct(anchor)
        notifyAnchorSelected(anchor)
        anchorStruct = anchor
        return if (anchors.size == 1) {
            AnchorResult.DONE
        } else {
            AnchorResult.PROCEED
        }
    }

    override fun cloneItem(): AnchorItem {
        return EcommerceAnchorMaker()
    }

    override fun createHolder(): AnchorParams5 {
        return EcommerceAnchorParams(this)
    }

    override fun onExposure(builder: ParamsBuilder, fromRecreate: Boolean) {
        anchorViewCallback.onExposure(builder)
    }

    override fun loadImage(view: SmartImageView) {
        // The duration reported while binding the image reaches onDuration, which does nothing
        // here.
        bindImage(view) {
            onDuration(it)
        }
    }

    override fun createView(parent: ViewGroup, dialog: Dialog, builder: ParamsBuilder, position: Int): View {
        // The primary and secondary views come from the same callback factory and are added to
        // parent before being returned.
        return anchorViewCallback.createView(parent).also { parent.addView(it) }
    }

    override fun createSecondaryView(parent: ViewGroup, dialog: Dialog, builder: ParamsBuilder, position: Int): View {
        return anchorViewCallback.createView(parent).also { parent.addView(it) }
    }

    override fun addAnchorParams(builder: ParamsBuilder) {
        addExtraParams(builder)
    }

    override fun onDialogDismissed(context: Activity, dialog: Dialog) {
        // 处理关闭
        anchorViewCallback.onDismissed()
    }

    //region 以下是处理anchor时长的空实现
    override fun onDuration(duration: Long) {
    }
    //endregion
}
