/*
 * Looks up the e-commerce anchor service and reads its anchor source. It then keeps the info
 * stickers whose extra contains that source and joins those extras into one string with
 * ListUtils.joinToString. It returns null when there is no source, no sticker list or no match.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * 锚点贴纸过滤器
 *
 * 用于过滤包含特定电商锚点标签的贴纸。
 */
object AnchorStickerFilter {

    /**
     * 获取电商锚点贴纸的过滤结果
     *
     * 1. 从ServiceManager获取IECommerceAnchorService
     * 2. 调用getAnchorSource()获取锚点配置源
     * 3. 如果source不为null，遍历所有贴纸进行extra字段匹配
     * 4. 将匹配的贴纸拼接为字符串
     *
     * @param infoStickerModel 信息贴纸模型
     * @return 过滤后的贴纸字符串，如果无锚点配置源或无匹配则返回null
     */
    fun filterAnchorStickers(infoStickerModel: InfoStickerModel): String? {
        val service = ServiceManager.get().getService(IECommerceAnchorService::class.java)
        val anchorSource = service.getAnchorSource()

        // Without a source there is nothing to match against, so the sticker list is never
        // scanned.
        if (anchorSource == null) {
            return null
        }

        var resultString: String? = null
        infoStickerModel.stickers?.let { stickers ->
            val filtered = stickers.filter { sticker: StickerItemModel? ->
                val extra = sticker?.extra
                // Null stickers and stickers whose extra is null never match.
                extra != null && extra.contains(anchorSource)
            }
            // An empty match list leaves the result null rather than producing an empty string.
            if (filtered.isNotEmpty()) {
                resultString = ListUtils.joinToString(filtered) { sticker -> sticker?.extra.orEmpty() }
            }
        }

        return resultString
    }
}
