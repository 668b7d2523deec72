/*
 * Splits an image URL whose path holds a ~tplv-prefix-format:params.extension segment into
 * editable parts, and rewrites the URL from those parts on demand. Edits only change fields and
 * set dirty. applyPendingChanges, run by build and toString, then replaces the old segment
 * (remembered in pendingSuffix) with one rebuilt from the fields, so pendingSuffix must always
 * match the text in the URI path. build hands out an ImageUrlKey snapshot. A URL whose text
 * contains signature is treated as signed, and the guarded field writes are skipped for it.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigModel
import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigModel
import java.util.concurrent.CancellationException

class ImageUrlBuilder(
    private var uri: Uri,
    private var pathWithSuffix: String,
    private var tplvPrefix: String,
    private var format: String,
    private var params: MutableList<String>,
    private var extension: String,
    private var bizScene: EcBizSceneModel?
) {
    /**
     * Any URL text containing signature counts as signed; the guarded writes below then leave the
     * fields unchanged.
     */
    private var signed: Boolean = uri.toString().contains("signature")
    private var xConfig: EcomImageXConfigModel? = null
    private var adaptConfig: EcomImageAdaptSizeConfigModel? = null
    private var pendingSuffix: String = buildPendingSuffix()
    private var dirty = false
    private val lock = ImageSource(0)
    private val queryParams = mutableMapOf<String, String>()

    /**
     * On a signed URL no part is assigned, so until copyFrom all parts stay empty, isValid is
     * false and build returns null.
     */
    constructor(uri: Uri) : this(
        uri = uri,
        pathWithSuffix = "",
        tplvPrefix = "",
        format = "",
        params = mutableListOf(),
        extension = "",
        bizScene = uri.pageInfoOf()
    ) {
        // Any parsing exception, such as a substring range error when the first dot comes before
        // the first colon, is reported and logged together with the URL.
        runCatching {
            // 提取路径
            val path = uri.encodedPath
                ?: throw IllegalArgumentException("invalid url path empty")

            // Example: /img/x~tplv-p-resize:100:q80.jpg yields p-resize:100:q80.jpg here; a path
            // without ~tplv- is kept whole.
            val path1 = path.substringAfter("~tplv-", path)

            val path2 = path1.substringBefore("?", path1)

            // 找到主要分隔符的位置
            val dashIndex = path2.indexOf("-")
            val colonIndex = path2.indexOf(":")
            // Only first occurrences count, so the example gives prefix p, format resize, params
            // 100 and q80, and extension jpg; without a colon the params stay empty.
            val dotIndex = path2.indexOf(".")

            // 验证基本格式
            if (dashIndex == -1 || dotIndex == -1) {
                throw IllegalArgumentException("invalid url $uri")
            }

            // 解析各个组件
            val prefix = path2.substring(0, dashIndex)
            if (!signed) {
                tplvPrefix = prefix
                dirty = true
            }
            val formatEndIndex = if (colonIndex != -1) colonIndex else dotIndex
            val formatPart = path2.substring(dashIndex + 1, formatEndIndex)
            setFormat(formatPart)

            // 提取参数（如果存在）
            if (colonIndex != -1) {
                val paramSegment = path2.substring(colonIndex + 1, dotIndex)
                val paramList = paramSegment.split(":")
                if (!signed) {
                    params = paramList.toMutableList()
                    dirty = true
                }
            }

            // 提取扩展名
            val extension = path2.substring(dotIndex + 1, path2.length)
            if (!signed) {
                this.extension = extension
                dirty = true
            }

            // For the example this rebuilds ~tplv-p-resize:100:q80.jpg, the same text as in the
            // path, which the later replace depends on; dirty is then cleared because the fields
            // and the URI agree.
            pendingSuffix = buildPendingSuffix()
            updatePathWithSuffix()

            dirty = false
        }.onFailure {
            ErrorReporter.report(ErrorCode.ERR2, it, null)
            EventLogger.logEvent("rd_tiktokec_image_invalid_template") {
                "url" set uri
            }
        }.getOrNull()
    }

    // 应用修改后构建只读 ImageUrlKey
    fun build(): ImageUrlKey? {
        // Flushes pending edits before copying, so the snapshot's uri matches its fields; params
        // is copied into a separate list.
        if (!isValid()) return null
        
        applyPendingChanges()
        
        // 返回新的只读 ImageUrlKey 对象
        return ImageUrlKey(
            uri = uri,
            pathWithSuffix = pathWithSuffix,
            tplvPrefix = tplvPrefix,
            format = format,
            params = params.toList(),
            extension = extension,
            signed = signed,
            xConfig = xConfig,
            adaptConfig = adaptConfig,
            bizScene = bizScene
        )
    }

    private fun buildPendingSuffix() = "~tplv-$tplvPrefix-${buildParamSuffix()}"
    
    // 更新pathWithSuffix
    private fun updatePathWithSuffix() {
        // pathWithSuffix keeps the path before ~tplv- plus only the prefix and format, e.g.
        // /img/x~tplv-p-resize, and never the params or extension.
        val originalPath = uri.encodedPath ?: return
        val basePath = originalPath.substringBefore("~tplv-", originalPath)
        val newPathWithSuffix = "${basePath}~tplv-$tplvPrefix-$format"
        if (!signed) {
            pathWithSuffix = newPathWithSuffix
            dirty = true
        }
    }

    // 从URL模板加载参数
    fun loadTemplate(template: String) {
        // A cache hit copies format, params and extension, but pathWithSuffix is rebuilt from the
        // current path rather than copied.
        ImageUrlKey.urlCache[template]?.let { templateKey ->
            setFormat(templateKey.format)
            val tempParams = templateKey.params.toMutableList()
            if (!signed) params = tempParams
            val tempExtension = templateKey.extension
            if (!signed) extension = tempExtension
            // 更新pathWithSuffix
            updatePathWithSuffix()
            dirty = true
        } ?: run {
            // On a miss, the current segment in the URL string from toString (which flushes edits
            // first) is swapped for ~tplv-prefix-template and resolved by TemplateRegistry; a
            // result is cached under the template name, so later calls take the first branch.
            val target = "~tplv-$tplvPrefix-$template"
            TemplateRegistry.findTemplate(toString().replace(pendingSuffix, target).toUri())?.let {
                setFormat(it.format)
                val tempPathWithSuffix = it.pathWithSuffix
                if (!signed) pathWithSuffix = tempPathWithSuffix
                val tempParams = it.params.toMutableList()
                if (!signed) params = tempParams
                val tempExtension = it.extension
                if (!signed) extension = tempExtension
                dirty = true
                ImageUrlKey.urlCache[template] = it
            }
        }
    }

    // 从另一个UrlKey复制配置
    fun copyFrom(from: ImageUrlKey, query: String?) {
        // Cleared first so every guarded copy below goes through, then recomputed from the new URI
        // at the end.
        signed = false
        uri = query?.let { from.uri.buildUpon().encodedQuery(query).build() } ?: from.uri

        val tempPathWithSuffix = from.pathWithSuffix
        if (!signed) pathWithSuffix = tempPathWithSuffix
        
        val tempTplvPrefix = from.tplvPrefix
        if (!signed) tplvPrefix = tempTplvPrefix
        
        setFormat(from.format)
        
        val tempParams = from.params.toMutableList()
        if (!signed) params = tempParams
        
        val tempExtension = from.extension
        if (!signed) extension = tempExtension
        
        // Rebuilt from the copied parts so it matches the copied path, which is why dirty can be
        // reset.
        pendingSuffix = buildPendingSuffix()
        bizScene = from.bizScene
        signed = uri.toString().contains("signature")
        dirty = false
        xConfig = from.xConfig
        adaptConfig = from.adaptConfig
    }

    // 构建参数后缀
    private fun buildParamSuffix(): String {
        // Format resize, params 100 and q80, and extension jpg give resize:100:q80.jpg; with no
        // params the result is resize.jpg.
        return "$format${if (params.isEmpty()) "" else ":${params.joinToString(":")}"}.$extension"
    }

    // 设置格式
    private fun setFormat(s: String) {
        if (!signed) {
            format = s
            dirty = true
        }
    }

    // 设置指定位置的参数，不足时以空串补齐
    private fun setParam(i: Int, s: String) {
        // Pads with empty strings: with two params and i = 4, three blanks are added and then
        // index 4 is set. This write is not guarded by signed.
        if (i >= params.size) {
            val container = Array(i - params.size + 1) { "" }
            params.addAll(container)
        }
        params[i] = s  
    }

    fun setQuality(quality: String) {
        // Known formats write at the configured quality index; errors other than cancellation are
        // ignored, and cancellation is rethrown so it still propagates.
        val templateParams = EcomImageXConfigManager.config[format]
        if (templateParams != null) {
            // 公共格式，使用配置系统
            try {
                setParam(templateParams.quality, quality)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // 忽略
            }
        } else {
            // 自定义格式，直接修改最后一个参数
            if (params.isNotEmpty()) {
                // Unlisted formats treat the last param as quality; with no params nothing
                // changes, yet dirty is still set below.
                params[params.size - 1] = quality
            }
        }
        dirty = true
    }

    // 应用待处理的修改
    private fun applyPendingChanges() {
        if (!dirty && queryParams.isEmpty()) return

        val builder = uri.buildUpon()

        if (dirty) {
            val newSuffix = buildPendingSuffix()
            val oldUS = uri.encodedPath
            val newUS = oldUS?.replace(pendingSuffix, newSuffix)
            // An unchanged path, caused by the old segment not being found or by it equalling the
            // new one, is only logged, and the path is written back anyway.
            if (newUS.equals(oldUS)) {
                Logger.logError {
                    PathReplaceFailureLog(
                        this,
                        oldUS,
                        newSuffix,
                        newUS
                    )
                }
            }
            builder.encodedPath(newUS)
            pendingSuffix = newSuffix
            dirty = false
        }

        if (queryParams.isNotEmpty()) {
            queryParams.forEach { (key, value) ->
                builder.appendQueryParameter(key, value)
            }
            queryParams.clear()
        }

        uri = builder.build()
    }

    // 检查是否有效
    fun isValid() = pathWithSuffix.isNotEmpty()
            && tplvPrefix.isNotEmpty()
            && format.isNotEmpty()
            && extension.isNotEmpty()

    /**
     * Converting to a string flushes pending edits as a side effect; an invalid builder gives an
     * empty string.
     */
    override fun toString() = if (isValid()) {
        applyPendingChanges()
        uri.toString()
    } else ""
}
