/*
 * Holds a container's options (initial data and its JSON form, query parameters, plugin bridge
 * classes and a reuse flag) and copies them into a ContainerParams through build(). Equality,
 * hashing and the string form all come from these same five properties, so builders with equal
 * values compare equal and hash alike.
 */
package app.ui

import org.json.JSONObject

// Builder
class ContainerBuilder(
    val initData: Any? = null,
    val initDataJson: JSONObject? = null,
    val queryParamMap: Map<String, Any> = LinkedHashMap(),
    var bridges: List<Class<out AdSparkPlugin>> = ArrayList(),
    var needReuse: Boolean = false
) {

    /**
     * Each call returns a new ContainerParams from the current values, so changes to the var
     * bridges or needReuse between calls show up in later results.
     */
    fun build(): ContainerParams {
        return ContainerParams(
            initData = initData,
            initDataJson = initDataJson,
            queryParamMap = queryParamMap,
            bridges = bridges,
            needReuse = needReuse
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContainerBuilder) {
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
        return needReuse == other.needReuse
    }

    /**
     * Starts from initData's hash, or 0 when it is null, then multiplies by 31 and adds each later
     * property's hash, matching the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = initData?.hashCode() ?: 0
        result = result * 31 + (initDataJson?.hashCode() ?: 0)
        result = result * 31 + queryParamMap.hashCode()
        result = result * 31 + bridges.hashCode()
        result = result * 31 + needReuse.hashCode()
        return result
    }

    override fun toString(): String {
        return "Builder(initData=" + initData + ", initDataJson=" + initDataJson +
            ", queryParamMap=" + queryParamMap + ", bridges=" + bridges + ", needReuse=" + needReuse + ')'
    }
}
