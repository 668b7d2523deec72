/*
 * Carries the same container options as ContainerBuilder plus a preload mode that defaults to
 * LynxSessionConfig.DEFAULT_DISABLE, but has no build step. Equals checks all six properties in
 * declaration order and stops at the first mismatch, and hashCode and toString cover the same six.
 */
package app.ui

import org.json.JSONObject

// Builder
class PreloadContainerBuilder(
    val initData: Any? = null,
    var initDataJson: JSONObject? = null,
    val queryParamMap: Map<String, Any> = LinkedHashMap(),
    var bridges: List<Class<out AdSparkPlugin>> = ArrayList(),
    var needReuse: Boolean = false,
    var preloadMode: LynxSessionConfig = LynxSessionConfig.DEFAULT_DISABLE
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PreloadContainerBuilder) {
            return false
        }
        if (initData != other.initData) {
            return false
        }
        if (initDataJson != other.initDataJson) {
            return false
        }
        if (queryParamMap != other.queryParamMap) {
            return false
        }
        if (bridges != other.bridges) {
            return false
        }
        if (needReuse != other.needReuse) {
            return false
        }
        return preloadMode == other.preloadMode
    }

    /**
     * The hash starts from initData's hash, or 0 if it is null, and each later property multiplies
     * the total by 31 and adds its own hash. Four properties are var, so changing one after using
     * the builder as a hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = initData?.hashCode() ?: 0
        result = result * 31 + (initDataJson?.hashCode() ?: 0)
        result = result * 31 + queryParamMap.hashCode()
        result = result * 31 + bridges.hashCode()
        result = result * 31 + needReuse.hashCode()
        result = result * 31 + preloadMode.hashCode()
        return result
    }

    /**
     * The label begins with Builder, as in ContainerBuilder, so only the trailing preloadMode
     * tells the two apart.
     */
    override fun toString(): String {
        return "Builder(initData=" + initData + ", initDataJson=" + initDataJson +
            ", queryParamMap=" + queryParamMap + ", bridges=" + bridges + ", needReuse=" + needReuse +
            ", preloadMode=" + preloadMode + ')'
    }
}
