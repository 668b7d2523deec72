/*
 * Applies an adaptive size result and a maximum width to an image URL builder. It first swaps in
 * the format template and quality matched to the builder's current format. Then, when maxSize is
 * given, it computes target width and height strings, writes them into the builder's params and
 * marks the builder as applied.
 */
package app.ui

import android.util.Size
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigModel
import java.util.concurrent.CancellationException

object ImageSizeApplier2 {
    fun apply(
        builder: ImageUrlBuilder,
        model: EcomImageXConfigModel,
        widthParam: Size?,
        maxSize: Int?,
        resolved: AdaptiveSizeResult?,
    ) {
        if (resolved != null) {
            val format = builder.format
            val templates = resolved.template
            if (templates != null) {
                // 以 "*" 开头的 key 按包含匹配，其余按全等匹配
                val result = templates.entries.firstOrNull { (key, _) ->
                    if (key.startsWith("*")) format.contains(key.substring(1)) else format == key
                }?.value
                if (result != null) {
                    result.template?.let { t -> builder.setFormat(t) }
                    result.quality?.let { q -> builder.setQuality(q) }
                }
            }
        }

        // 非自适应类型时，按 operationType 计算目标宽度
        if (maxSize != null) {
            // Example: a widthParam width of 500 and a maxSize of 300 give 300 for min or unknown
            // types and 500 for max. Adaptive results or a null widthParam use maxSize.
            val targetWidth: Int = if ((resolved == null || !resolved.type.isAdaptive()) && widthParam != null) {
                when (model.operationType) {
                    "fixed" -> maxSize
                    "min" -> Math.min(widthParam.width, maxSize)
                    "max" -> Math.max(widthParam.width, maxSize)
                    else -> Math.min(widthParam.width, maxSize)
                }
            } else {
                maxSize
            }
            val widthStr = targetWidth.toString()
            val paramCount = builder.params.size
            // 按原图宽高比计算高度
            val heightStr = if (paramCount != 0 && paramCount != 1 && widthParam != null) {
                val ratio: Double? = try {
                    widthParam.height.toDouble() / widthParam.width
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }
                if (ratio != null) (ratio * targetWidth).toInt().toString() else "0"
            } else {
                "0"
            }
            // Reads builder.format after the setFormat call above, so the lookup sees whatever
            // format that call left.
            val bean = EcomImageXConfigManager.templateMap[builder.format]
            if (bean != null) {
                for (number in bean.width) {
                    builder.setParam(number.toInt(), widthStr)
                }
                for (number in bean.height) {
                    builder.setParam(number.toInt(), heightStr)
                }
            } else {
                val size = builder.params.size
                if (size != 0 && size != 1) {
                    ListProtector.set(builder.params, 0, widthStr)
                    ListProtector.set(builder.params, 1, heightStr)
                } else {
                    // Inserting height and then width at index 0 leaves width first and height
                    // second.
                    ListProtector.add(builder.params, 0, heightStr)
                    ListProtector.add(builder.params, 0, widthStr)
                }
            }
            builder.apply = true
        }
    }
}
