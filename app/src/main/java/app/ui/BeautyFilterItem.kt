/*
 * Holds a beauty resource's path, id, key-to-intensity pairs and whether BeautyFilterHandler
 * scales intensities by 1/50 rather than 1/100.
 */
package app.ui

data class BeautyFilterItem(
    val resourcePath: String,
    val resourceId: String,
    val beautyKeyValueList: ArrayList<Pair<String, Int>>,
    val isTwoWay: Boolean,
) {
    override fun toString(): String =
        "BeautyResParams(resourcePath=$resourcePath, resourceId=$resourceId, beautyKeyValueList=$beautyKeyValueList, isTwoWay=$isTwoWay)"
}
