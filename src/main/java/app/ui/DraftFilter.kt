/*
 * Describes a draft subtype, the values to match and how to match them. toString prints these
 * under the name DraftSubTypeQueryParam, not the class name.
 */
package app.ui

data class DraftFilter(
    val subType: DraftSubType,
    val queryValue: List<String>?,
    val queryCondition: QueryCondition
) {
    override fun toString(): String {
        return StringBuilder().also {
            it.append("DraftSubTypeQueryParam(subType=")
            it.append(subType)
            it.append(", queryValue=")
            it.append(queryValue)
            it.append(", queryCondition=")
            it.append(queryCondition)
            it.append(')')
        }.toString()
    }
}
