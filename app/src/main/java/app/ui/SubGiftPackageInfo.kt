/*
 * Describes one gift-subscription package the user can buy, and gives it field-by-field equality,
 * a matching hash and a readable text form. The mutable productInfoModel takes part in equals and
 * hashCode, so it must stay unchanged while an instance is a key in a hash-based set or map, or
 * lookups will miss it.
 */
package app.ui

class SubGiftPackageInfo(
    val id: String,
    val name: String,
    val iapId: String,
    val giftQuota: Int, // Gift subscription quota
    val usdPriceAmountMicros: Long, // Package price
    val isDefaultPackage: Boolean

    ) {

    /**
     * Starts as null and is filled in later; null on both sides counts as equal in equals.
     */
    var productInfoModel: GiftSubInfo? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SubGiftPackageInfo) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (iapId != other.iapId) return false
        if (productInfoModel != other.productInfoModel) return false
        if (giftQuota != other.giftQuota) return false
        if (usdPriceAmountMicros != other.usdPriceAmountMicros) return false
        if (isDefaultPackage != other.isDefaultPackage) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same fields that equals compares, multiplying by 31 at each step, so equal
        // packages always hash alike; a null productInfoModel contributes 0.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + iapId.hashCode()
        result = 31 * result + (productInfoModel?.hashCode() ?: 0)
        result = 31 * result + giftQuota
        result = 31 * result + ViewUtils2.hashLong(usdPriceAmountMicros)
        result = 31 * result + ViewUtils2.hashBoolean(isDefaultPackage)
        return result
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newStringBuilder()
                .append("SubGiftPackageInfo(id=")
                .append(id)
                .append(", name=")
                .append(name)
                .append(", iapId=")
                .append(iapId)
                .append(", productInfoModel=")
                .append(productInfoModel)
                .append(", giftQuota=")
                .append(giftQuota)
                .append(", usdPriceAmountMicros=")
                .append(usdPriceAmountMicros)
                .append(", isDefaultPackage=")
                .append(isDefaultPackage)
                .append(')')
        )
    }
}
