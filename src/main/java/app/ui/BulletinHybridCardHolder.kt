/*
 * Inflates a container from a view stub and fills it with a Lynx hybrid view for a bulletin card.
 * showWithDelay turns the card's hybrid config and the profile view model's state into a schema
 * item with init props, a client and an init callback. If the held view is still the container's
 * first child, the ability gets that view back. Otherwise the ability supplies a view, which is
 * placed into the emptied container with computed layout params. updateMetaData and
 * updateGlobalProps later push data into whichever view is held, and prepareToHide passes that
 * view to the ability.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import callback.BulletinInitCallback
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinHybridAbility
import com.ss.android.ugc.tiktok.lite.R
import spark.lynx.view.LiteLynxView

class BulletinHybridCardHolder(
    inflateContainer: ViewStub,  // 🔧 for inflating
    val ability: BulletinHybridAbility?,
    val model: BulletinProfileViewModel,
    val innerCallback: VisibilityCallback7?
) : BulletinViewHolder3, BulletinContentContainer {
    var hybridView: LiteLynxView? = null
    /**
     * Inflated once at construction with layout a44. Existing layout params are switched to
     * wrap_content on both axes and then applied again.
     */
    val containerView: View = inflateContainer.apply {
        layoutResource = R.layout.a44
    }.inflate().also {
        val lp = it.layoutParams
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        ViewUtils5.applyLayoutParams(it, lp)
    }


    /**
     * Reading this property always throws NullPointerException.
     */
    override val view: View
        get() = throw NullPointerException()

    override fun updateGlobalProps(params: Map<String, Any>?) {
        hybridView?.updateGlobalProps(params)
    }

    /**
     * Returns without change when the item has no hybrid card. When the UI info is null, nothing
     * reaches the view. Otherwise the id and card type are stamped on first, so the converted
     * template data carries them.
     */
    override fun updateMetaData(item: BulletinHybridCardItem) {
        val meta = item.hybridCard ?: return
        val uiInfo = meta.hybridCardUIInfo
        val id = item.itemId.toString()
        uiInfo?.bulletinItemId = id
        uiInfo?.bulletinCardType = meta.cardType.toString()
        uiInfo?.apply {
            Logger3.log("wwwzccc updateMetaData", uiInfo.toString())
            hybridView?.updateData(TemplateData.LJII(CardInfoConverter.convert(this)))
        }
    }

    override fun prepareToHide() {
        ability?.onHybridResult(hybridView)
    }

    override val contentContainer: View
        get() = containerView

    override val currentHybridView: LiteLynxView?
        get() = hybridView

    override fun showWithDelay(item: BulletinHybridCardItem, configTime: Long) {
        val content = item.hybridCard ?: return

        content.hybridCardUIInfo?.bulletinItemId = item.itemId.toString()
        content.hybridCardUIInfo?.bulletinCardType = content.cardType.toString()

        val config = content.hybridConfigInfo ?: return

        Logger3.log("wwwzccc", model.debugInfo.toString())

        val additionalData = mutableMapOf(
            "bulletin_identity" to model.identityValue,
            "bulletin_item_id" to item.itemId.toString(),
            "bulletin_subscribe_status" to model.bulletinOpenStatus,
            "bulletin_quota" to model.state.quota,
            "bulletin_channel_status" to model.bulletinAccountStatusCode,
            "bulletin_creator_id" to model.ownerUid
        )

        // viewSize prefers the dynamic dimension, then the default one, both converted from dp to
        // px. It falls back to WRAP_CONTENT when both are null, for example a config with no width
        // at all gets WRAP_CONTENT as its width.
        val bulletinHybridItem = BulletinSchemaItem(
            itemId = item.itemId.toString(),
            templateData = TemplateData.LJII(
                CardInfoConverter.convert(content.hybridCardUIInfo)
            ),
            fullScreen = true,
            initProps = additionalData,
            viewWidth = config.dynamicHeight?.let { DimensionUtils2.dpToPx(it.toFloatValue()) }
                ?: config.defaultHeight?.let { DimensionUtils2.dpToPx(it.toFloatValue()) },
            viewSize = SizeSpec(
                config.dynamicWidth?.let { DimensionUtils2.dpToPx(it.toFloatValue()) }
                    ?: config.defaultWidth?.let { DimensionUtils2.dpToPx(it.toFloatValue()) }
                    ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                config.dynamicHeight?.let { DimensionUtils2.dpToPx(it.toFloatValue()) }
                    ?: config.defaultHeight?.let { DimensionUtils2.dpToPx(it.toFloatValue()) }
                    ?: ViewGroup.LayoutParams.WRAP_CONTENT
            ),
            contentType = item.contentType.toString(),
            schema = config.schema
        )

        bulletinHybridItem.client = BulletinLynxViewClient(this, item)
        bulletinHybridItem.onInit = BulletinInitCallback(this, item, 0)

        // True only when the held view is the container's child at index 0, so a view that was
        // detached or replaced is not reused.
        val shareVisible = hybridView != null && (contentContainer as ViewGroup).let {
            it.childCount != 0 && it.getChildAt(0) == hybridView
        }

        val reuseView = hybridView != null && shareVisible
        if (reuseView) {
            hybridView?.also {
                ability?.dispatchBridgeEvent(bulletinHybridItem, it)
            }
        } else {
            // With a null ability this sets hybridView to null, and nothing is added below.
            hybridView = ability?.dispatchBridgeEvent(
                bulletinHybridItem,
                null
            )
            hybridView?.apply {
                (parent as? ViewGroup)?.apply {
                    // A returned view that still has a parent goes through reparent with that
                    // parent first, because addView rejects a child that is already attached
                    // elsewhere.
                    ViewUtils5.reparent(hybridView, this)
                }
            }
            (contentContainer as ViewGroup).apply {
                if (childCount != 0) {
                    // Clears old content so the new view becomes child 0, which the reuse check
                    // relies on in the next call.
                    ViewUtils5.detachAll(this)
                }
            }

            // views prepared ahead of time are laid out with wrap_content
            val isPrePreset =
                (hybridView?.getGlobalProp("isPreRender") == true) ||
                        (hybridView?.getGlobalProp("isPreCreate") == true) ||
                        (hybridView?.getGlobalProp("isPreLayout") == true)

            // Views flagged as prepared have their layout reset and take wrap_content on both
            // axes. Others use the same dynamic, default, wrap_content chain as viewSize.
            val height = if (isPrePreset) {
                hybridView?.let { ViewLayoutUtils7.resetLayout(it) }
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                config.dynamicHeight?.let { DimensionUtils2.dpToPx(it.toFloatValue()) }
                    ?: config.defaultHeight?.let { DimensionUtils2.dpToPx(it.toFloatValue()) }
                    ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }

            val width = if (isPrePreset) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                config.dynamicWidth?.let { DimensionUtils2.dpToPx(it.toFloatValue()) }
                    ?: config.defaultWidth?.let { DimensionUtils2.dpToPx(it.toFloatValue()) }
                    ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }

            val lp = ViewGroup.LayoutParams(width, height)
            hybridView?.let { (contentContainer as ViewGroup).addView(it, lp) }
        }
        // Runs on both the reuse and the new-view path, after the view is in place. It is skipped
        // when no view is held.
        hybridView?.putGlobalProp(configTime, "customInitTime")
    }
}
