/*
 * Holds the eight nullable launch settings as a value type: equals, hashCode and toString all
 * cover the same eight properties. As a result, two configs with matching fields compare equal and
 * hash alike, so they can work as map keys or be deduplicated.
 */
package app.ui

class LaunchConfig2(
    val ocrMode: Int?,
    val merchantId: String?,
    val merchantUserId: String?,
    val nonce: String?,
    val showSecurityTips: String?,
    val uiType: String?,
    val sessionId: String?,
    val bizMerchantId: String?
) {
    /**
     * Returns true at once for the same reference. Otherwise it returns true only when other is a
     * LaunchConfig2 and every property matches under ==, which counts two nulls as equal; any
     * mismatch, or a null or foreign other, leaves flag false.
     */
    override fun equals(other: Any?): Boolean {
        var flag = false
        if (this !== other) {
            if (other is LaunchConfig2) {
                val launchConfig = other
                if (this.merchantId == launchConfig.merchantId) {
                    if (merchantUserId == launchConfig.merchantUserId) {
                        if (this.nonce == launchConfig.nonce) {
                            if (this.ocrMode == launchConfig.ocrMode) {
                                if (showSecurityTips == launchConfig.showSecurityTips) {
                                    if (this.uiType == launchConfig.uiType) {
                                        if (sessionId == launchConfig.sessionId) {
                                            if (bizMerchantId == launchConfig.bizMerchantId) {
                                                flag = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return flag
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 in the order merchantId, merchantUserId, nonce,
        // ocrMode, showSecurityTips, uiType, sessionId, bizMerchantId, with null counting as 0, so
        // a config with every field null hashes to 0. Int overflow just wraps around.
        val i: Int = (if (merchantId != null) merchantId.hashCode() else 0) * 31 + (if (merchantUserId != null) merchantUserId.hashCode() else 0)
        var j: Int = (i * 31) + (if (nonce != null) nonce.hashCode() else 0)
        j = (j * 31) + (if (ocrMode != null) ocrMode.hashCode() else 0)
        j = (j * 31) + (if (showSecurityTips != null) showSecurityTips.hashCode() else 0)
        j = (j * 31) + (if (uiType != null) uiType.hashCode() else 0)
        j = (j * 31) + (if (sessionId != null) sessionId.hashCode() else 0)
        return (j * 31) + if (bizMerchantId == null) 0 else bizMerchantId.hashCode()
    }

    /**
     * Lists the fields in the same order as hashCode, under the label LaunchConfig rather than the
     * class name.
     */
    override fun toString(): String = StringBuilderUtils.build(
        StringBuilderUtils.newBuilder().append("LaunchConfig(merchantId=").append(merchantId).append(
            ", merchantUserId="
        ).append(merchantUserId).append(", nonce=").append(nonce).append(
            ", ocrMode="
        ).append(ocrMode).append(", showSecurityTips=").append(
            showSecurityTips
        ).append(", uiType=").append(uiType).append(", sessionId=").append(
            sessionId
        ).append(", bizMerchantId=").append(bizMerchantId).append(")")
    )
}
