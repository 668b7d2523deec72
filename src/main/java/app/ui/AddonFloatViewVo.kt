/*
 * Holds the UI data for a float view: recommended products, a title, two schema strings, a
 * full-screen flag and extra string values. It writes equals, hashCode and toString by hand over
 * every constructor field plus showAddon, giving the same value semantics a data class would.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase

/**
 * 浮窗视图UI层数据
 */
class AddonFloatViewVo(
    val recommendProducts: List<ProductBase>?,
    val recommendTitle: String?,
    val fullVapSchema: String?,
    val vapSchema: String?,
    val isFullScreen: Boolean?,
    val recommendExtra: Map<String, String>?
) {

    /**
     * Fixed at true for every instance, so it never tells two instances apart in equals or
     * hashCode.
     */
    val showAddon = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddonFloatViewVo) return false
        if (showAddon != other.showAddon) return false
        if (recommendProducts != other.recommendProducts) return false
        if (recommendTitle != other.recommendTitle) return false
        if (fullVapSchema != other.fullVapSchema) return false
        if (vapSchema != other.vapSchema) return false
        if (isFullScreen != other.isFullScreen) return false
        if (recommendExtra != other.recommendExtra) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from showAddon, then folds in each field with multiplier 31, with null counting
        // as 0; any field compared in equals must also be added here, so that equal objects hash
        // equally.
        var result = showAddon.hashCode()
        result = result * 31 + (recommendProducts?.hashCode() ?: 0)
        result = result * 31 + (recommendTitle?.hashCode() ?: 0)
        result = result * 31 + (fullVapSchema?.hashCode() ?: 0)
        result = result * 31 + (vapSchema?.hashCode() ?: 0)
        result = result * 31 + (isFullScreen?.hashCode() ?: 0)
        result = result * 31 + (recommendExtra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // showAddon appears under the key show in this output.
        return "AddonFloatViewVO(show=${this.showAddon}, recommendProducts=${this.recommendProducts}, " +
                "recommendTitle=${this.recommendTitle}, fullVapSchema=${this.fullVapSchema}, vapSchema=${this.vapSchema}, " +
                "isFullScreen=${this.isFullScreen}, recommendExtra=${this.recommendExtra})"
    }
}
