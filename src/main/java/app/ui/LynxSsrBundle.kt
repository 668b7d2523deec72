/*
 * Holds one server-rendered result as a value: source URL, SSR metadata, rendered bytes, initial
 * template data, global props and optional error and fallback text. equals and hashCode both take
 * all seven fields into account, with a null optional string hashing as 0.
 */
package app.ui

import com.bytedance.lynx.hybrid.ssr.SSRMeta
import com.zenlafen.tasm.TemplateData

/**
 * wrap ssr data from bundle.
 */
class LynxSsrBundle internal constructor(
    // origin url.
    val originUrl: String,
    // ssr meta.
    val meta: SSRMeta,
    // render bundle.
    val renderResult: ByteArray,
    // 下发的初始化数据.
    val initData: TemplateData,
    // global props.
    val globalProps: Map<String, Any?>,
    // error info.
    val errorMessage: String?,
    // fallback reason.(nullable.)
    val fallbackReason: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LynxSsrBundle) return false

        if (originUrl != other.originUrl) return false
        if (meta != other.meta) return false
        if (renderResult != other.renderResult) return false
        if (initData != other.initData) return false
        if (globalProps != other.globalProps) return false
        if (errorMessage != other.errorMessage) return false
        if (fallbackReason != other.fallbackReason) return false

        return true
    }

    /**
     * Combines the fields with the multiply-by-31 scheme. The byte array is hashed by its content,
     * and a null errorMessage or fallbackReason adds 0.
     */
    override fun hashCode(): Int {
        var result = originUrl.hashCode()
        result = 31 * result + meta.hashCode()
        result = 31 * result + renderResult.contentHashCode()
        result = 31 * result + initData.hashCode()
        result = 31 * result + globalProps.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (fallbackReason?.hashCode() ?: 0)
        return result
    }

    /**
     * renderResult appears only as its byte count, and errorMessage and fallbackReason are left
     * out of the text.
     */
    override fun toString(): String {
        return "LynxSSRBundle(originUrl='$originUrl', ssrMeta=$meta, renderResult=${renderResult.size}, initData=${initData.LJIJI()}, globalProps=$globalProps)"
    }

}
