/*
 * Binds one product-header image page in a pager. bindItem takes a SeaImageItemVO, sets a themed
 * background, can report load metrics, and builds an image request. It then loads the image either
 * directly or through the ISeaHeadImageHelper from the unit's DI, depending on PdpHeadPicOptConfig
 * and whether that helper exists. The helper's shared image state holds a freshness flag and the
 * pending and shown URI lists, which the metrics and first-screen checks read and change. The
 * exposure, show and click events and trackKey all take their ID from buildTrackId, using the
 * bound item's type and adapter position.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.image.ISeaHeadImageHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.item.image.SeaImageItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderImageOptSetting
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpHeadPicSmartCutSettings
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref

/**
 * The unit is used twice: it builds the ScopedImageFrame content view and it is the DI source for
 * the image helper.
 */
class CommerceHeadViewHolder(
    parent: ViewGroup,
    unit: SearchTreeEntry
) : BaseHeadViewHolder(ScopedImageFrame(parent.context, unit), unit) {

    /**
     * Resolved on the first getImageHelper call. A null helper sends bindItem to the fallback
     * loading path and leaves picState null.
     */
    private val imageHelperLazy = LazyFactory2.createLazy { unit.getDI(ISeaHeadImageHelper::class.java) }
    private val picTag = "pdp_head"

    /**
     * The cast throws ClassCastException for any other item type, and also for null. After setting
     * the background, it returns early when the content view is not a SmartImageView or the item
     * has no image.
     */
    override fun bindItem(item: Any?) {
        val imageItem = item as SeaImageItemVO
        val imageView = contentView.contentView as SmartImageView? ?: return
        // Kept in an ObjectRef so that the image assigned in the metrics block is the one
        // HeadImageLoadedAction and HeadImageBindCallback later receive.
        val image = Ref.ObjectRef<Image?>().apply { element = imageItem.image }
        val overrideColor = ThemeAttrResolver2.resolveAttrColor(R.attr.zc, imageView.context)
        if (overrideColor != null) {
            imageView.setBackgroundColor(overrideColor)
        }
        if (image.element == null) {
            return
        }
        val pos = bindingAdapterPosition
        val picState = getImageHelper()?.getImageState()
        // Reports load metrics for this image. It then records the URI as pending so that a later
        // bind of the same URI is flagged as a repeat.
        if (EcPdpHeaderImageOptSetting.getSetting().imageMonitorOpt) {
            val current = image.element!!
            image.element = current.copy(
                current.width,
                current.height,
                current.mimetype,
                current.uri,
                current.urls,
                current.thumbUri,
                current.thumbUrls,
                current.removeGap,
                current.localImageScene,
                current.localThumbImageScene,
                current.sourceType
            )
            val params = LinkedHashMap<String, String>()
            // A missing state also passes, because null != false is true. Only the item at the
            // page index sets biz_is_first, and clearing isFresh stops later binds from setting it
            // again.
            if (picState?.isFresh != false && pos == getListHelper()?.getPageIndex()) {
                picState?.isFresh = false
                params["biz_is_first"] = "1"
            }
            val currentUri = image.element?.uri
            val pendingKeys = picState?.pendingKeys
            // This is null when there is no state or no pending list, and null reports as 0, the
            // same as not found. Example: binding URI u twice reports 0 and adds u the first time,
            // then finds u and reports 1 the second time.
            val isRepeatLoad = if (picState != null && pendingKeys != null) {
                ListUtils17.contains(pendingKeys, currentUri)
            } else {
                null
            }
            params["biz_is_repeat_load"] = if (isRepeatLoad == true) "1" else "0"
            ImageSceneUtils.reportImageUrls(image.element!!, params)
            // Added only after reporting, so a bind is never counted as a repeat of itself.
            if (currentUri != null) {
                picState?.pendingKeys?.add(currentUri)
            }
        }
        val data = CellPayload().apply {
            tag = picTag
            position = pos
            this.image = image.element
        }
        val imageRequest = ImageLoader11.builder(image.element)
        imageRequest.setTag("CommerceHeadVH")
        val scaleType = ScaleType.FIT_CENTER_SCALE
        imageRequest.listener = ImageLoader11.scaleListener(scaleType)
        imageRequest.targetView = imageView
        ImageRequestBinder.bindImage(imageRequest, image.element)
        // Fallback path, taken when the head-pic optimisation is off or no helper is available.
        // The request is loaded directly instead of through the helper.
        if (!PdpHeadPicOptConfig.isHeadPicOptEnabled() || getImageHelper() == null) {
            val stateContext = getPageStateContext()
            if (stateContext != null) {
                PageStateContext.getValue(stateContext, "page_loading_state") == 0
            }
            // Starts false and is set by the cache callback, and possibly by the cover loader. It
            // is then handed to HeadImageLoadCallback.
            val coverLoaded = Ref.BooleanRef()
            val previewUrl = imageItem.image?.urls?.let { ListUtils17.firstOrNull(it) }
            ImageLoader11.checkCache(previewUrl) { cached: Boolean -> coverLoaded.element = cached }
            imageView.getHierarchy().LJIJI(0)
            // Only the item at the list's scroll offset (0 when there is no list helper) gets the
            // preview cover and high priority. Every other position goes through
            // ImageLoadDispatcher instead.
            if (pos == (getListHelper()?.getScrollOffset() ?: 0)) {
                applyBackgroundColor(imageView, null)
                if (!coverLoaded.element) {
                    // When the first URL was not found in the cache, tries to show the container's
                    // preview cover with its icon. If that works, the helper's image state is
                    // reset.
                    coverLoaded.element = CoverImageLoader2.load(imageView, getContainerHelper()?.getPreviewInfo()?.cover, getContainerHelper()?.getIconDrawable())
                    if (coverLoaded.element) {
                        getImageHelper()?.resetState()
                    }
                }
                imageRequest.priority = LoadPriority.HIGH
                imageRequest.loadSafelyWithCallback(HeadImageLoadCallback(coverLoaded, this, imageView, imageItem, data, pos))
                return
            }
            ImageLoadDispatcher.dispatchWithCallback(imageRequest, SeaHeadImageListenerSimple(data, this, imageView, imageItem, pos))
            return
        }
        // True only for the item at the page index, after its image has been preloaded. It is
        // passed to both the loaded action and the bind callback.
        var guideCut = false
        if (pos == getListHelper()?.getPageIndex()) {
            getImageHelper()?.preloadImage(image.element!!)
            guideCut = true
        }
        getImageHelper()?.clearImage(image.element!!.uri)
        // Only the item at the scroll offset is offered the preview cover. When that cover is
        // non-empty, applyBackgroundColor runs with no custom color.
        val previewImage = if (pos == (getListHelper()?.getScrollOffset() ?: 0)) getContainerHelper()?.getPreviewInfo()?.cover else null
        if (StringParser.isNotEmpty(previewImage)) {
            applyBackgroundColor(imageView, null)
        }
        val bindHelper = getImageHelper()
        if (bindHelper != null) {
            val currentUrl = getImageHelper()?.getCurrentImageUrl()
            // True only when the shared state's shownKeys already holds this URI. A missing state
            // or list gives false.
            val firstScreen = picState?.shownKeys?.let {
                ListUtils17.contains(it, image.element!!.uri)
            } == true
            bindHelper.bindImage(
                imageView,
                image.element!!,
                pos,
                currentUrl,
                firstScreen,
                previewImage,
                scaleType,
                HeadImageLoadedAction(this, image, guideCut),
                imageRequest,
                HeadImageBindCallback(image, this, data, imageView, imageItem, guideCut, pos, picState)
            )
        }
    }

    /**
     * Skipped for black pages and when no item node is bound. Exposure goes out first, and only
     * with a track helper. The photo show event adds is_video 0, show type main, and is_algo_cut,
     * which is 1 only when sourceType is 1.
     */
    override fun onPageShown(reason: Int, newPageType: PageType19?) {
        if (newPageType == PageType19.BLACK_PAGE) return
        val node = itemNode ?: return
        val pos = bindingAdapterPosition
        val trackHelper = getTrackHelper()
        if (trackHelper != null) {
            buildTrackId(pos, (boundData as SeaImageItemVO?)?.type ?: "")
            trackHelper.trackItemExposure(
                node,
                reason,
                newPageType,
                LinkedHashMap<String, Any>().apply {
                    put("photo_type", (boundData as SeaImageItemVO?)?.type ?: "")
                    put("photo_id", ((boundData as SeaImageItemVO?)?.image?.uri ?: ""))
                }
            )
        }
        val showNode = itemNode
        if (showNode != null) {
            val showPos = bindingAdapterPosition
            getTrackHelper()?.trackPhotoShow(
                showNode,
                buildTrackId(showPos, (boundData as SeaImageItemVO?)?.type ?: ""),
                LinkedHashMap<String, Any>().apply {
                    put("photo_type", (boundData as SeaImageItemVO?)?.type ?: "")
                    put("is_video", "0")
                    put("photo_id", ((boundData as SeaImageItemVO?)?.image?.uri ?: ""))
                    put("photo_show_type", "main")
                    put("is_algo_cut", if ((boundData as SeaImageItemVO?)?.image?.sourceType == 1) 1 else 0)
                }
            )
        }
    }

    /**
     * Needs a bound item node. The click reports entering the viewer and uses the same ID and
     * photo fields as the show event.
     */
    override fun trackClick() {
        val node = itemNode ?: return
        val pos = bindingAdapterPosition
        getTrackHelper()?.trackClick(
            node,
            buildTrackId(pos, (boundData as SeaImageItemVO?)?.type ?: ""),
            LinkedHashMap<String, Any>().apply {
                put("photo_type", (boundData as SeaImageItemVO?)?.type ?: "")
                put("photo_id", ((boundData as SeaImageItemVO?)?.image?.uri ?: ""))
                put("photo_show_type", "main")
                put("photo_click_type", "enter_viewer")
                put("is_algo_cut", if ((boundData as SeaImageItemVO?)?.image?.sourceType == 1) 1 else 0)
            }
        )
    }

    /**
     * Returns the same ID that the show and click events carry. It is empty for any type other
     * than spu_image and size_guide.
     */
    override fun trackKey(): String {
        val pos = bindingAdapterPosition
        return buildTrackId(pos, (boundData as SeaImageItemVO?)?.type ?: "")
    }

    /**
     * Auto-play is allowed with no page state, with page_show_type other than 1, or with the lazy
     * setting on. The cast assumes that setting holds a Boolean.
     */
    override fun canAutoPlay(): Boolean {
        val stateContext = getPageStateContext()
        return stateContext == null ||
                PageStateContext.getValue(stateContext, "page_show_type") != 1 ||
                LazySetting2458.enabledLazy.value as Boolean
    }

    fun getImageHelper(): ISeaHeadImageHelper? {
        return imageHelperLazy.value as ISeaHeadImageHelper?
    }

    companion object {
        /**
         * A custom color that resolves takes priority. Otherwise the theme color is used only when
         * smart cut is enabled, and if neither gives a color the background is left unchanged.
         * bindItem passes null, so there only the theme branch applies.
         */
        fun applyBackgroundColor(view: SmartImageView?, customColor: CustomColor?) {
            view ?: return
            val resolved = customColor?.let { RichTextResolver.resolveColor(it, view.context) }
            if (resolved != null) {
                view.setBackgroundColor(resolved)
                return
            }
            if (EcSeaPdpHeadPicSmartCutSettings.isEnabled()) {
                val themeColor = view.context?.let {
                    ThemeAttrResolver2.resolveAttrColor(R.attr.ys, it)
                }
                if (themeColor != null) {
                    view.setBackgroundColor(themeColor)
                }
            }
        }

        /**
         * Example: position 3 with type spu_image gives c54417.d11256_i3. Unknown types give an
         * empty string.
         */
        fun buildTrackId(position: Int, type: String): String {
            return when (type) {
                "spu_image" -> {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("c54417.d11256_i").append(position))
                }
                "size_guide" -> {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("c54417.d8413_i").append(position))
                }
                else -> ""
            }
        }
    }
}
