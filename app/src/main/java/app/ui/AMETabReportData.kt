/*
 * Carries the report fields for a shooting-tab entry and gives them value semantics by hand:
 * equals compares every field, hashCode folds the same fields, and toString prints them all.
 */
package app.ui

class AMETabReportData(
    // 来源页面
    val ameEnterFrom: String,
    // 进入拍摄页面时的 enter from
    val enterFrom: String,
    // Tab key
    val tabKey: String,
    // Tab
    val shootTabName: String,
    // 拍摄方式
    val shootWay: String,
    // 进入类型
    val enterType: String
) {
    /**
     * Fixed at "1" for every instance, so its checks in equals and hashCode never tell two
     * instances apart.
     */
    val isAmeData = "1"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AMETabReportData) return false
        if (ameEnterFrom != other.ameEnterFrom) return false
        if (enterFrom != other.enterFrom) return false
        if (isAmeData != other.isAmeData) return false
        if (tabKey != other.tabKey) return false
        if (shootTabName != other.shootTabName) return false
        if (shootWay != other.shootWay) return false
        if (enterType != other.enterType) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the order equals checks them, multiplying by 31 at each step, so
        // equal instances always hash equally.
        return (((((ameEnterFrom.hashCode() * 31 + enterFrom.hashCode()) * 31 + isAmeData.hashCode()) * 31 +
            tabKey.hashCode()) * 31 + shootTabName.hashCode()) * 31 + shootWay.hashCode()) * 31 +
            enterType.hashCode()
    }

    override fun toString(): String {
        return "AMETabReportData(ameEnterFrom=$ameEnterFrom, enterFrom=$enterFrom, isAmeData=$isAmeData, " +
            "tabKey=$tabKey, shootTabName=$shootTabName, shootWay=$shootWay, enterType=$enterType)"
    }
}
