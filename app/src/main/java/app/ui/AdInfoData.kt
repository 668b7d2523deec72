/*
 * Mutable record of the last shown ad, where -1 marks an unset index or time and preAdInfo links
 * back to the previous record.
 */
package app.ui

data class AdInfoData(
    var shownAdId: String = "", // 记录上一次出现的广告id
    var shownAdCreativeId: String = "", // 记录上一次出现的广告creativeId
    var shownAdIndex: Int = -1, // 记录上一次广告出现在广告列表的位置
    var shownAdTime: Long = -1, // 记录上一次出现广告的时间戳
    var preAdInfo: AdInfoData? = null // 记录上一条广告的信息
) {
}
