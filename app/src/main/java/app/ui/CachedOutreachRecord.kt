/*
 * Holds one cached outreach entry whose report and outreach payloads stay as unparsed JSON
 * strings, overriding the generated hashCode and toString. The hash covers the same nine
 * properties the generated equals compares, so equal records still hash equally.
 */
package app.ui

/**
 * Cached outreach record. The report and outreach info are kept as raw JSON strings.
 */
data class CachedOutreachRecord(
    val uniqueKey: String,
    val createTime: Long,
    val outreachKey: String?,
    val outreachType: String?,
    val triggerScene: String?,
    val triggerSession: String?,
    val showReportInfoJson: String?,
    val clickReportInfoListJson: String,
    val outreachInfoJson: String,
) {
    // createTime is combined last, after all string fields.
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash; a null
        // nullable field adds 0.
        var result = uniqueKey.hashCode()
        result = result * 31 + (outreachKey?.hashCode() ?: 0)
        result = result * 31 + (outreachType?.hashCode() ?: 0)
        result = result * 31 + (triggerScene?.hashCode() ?: 0)
        result = result * 31 + (triggerSession?.hashCode() ?: 0)
        result = result * 31 + (showReportInfoJson?.hashCode() ?: 0)
        result = result * 31 + clickReportInfoListJson.hashCode()
        result = result * 31 + outreachInfoJson.hashCode()
        // Long.hashCode folds its upper and lower 32 bits together before this final add.
        result = result * 31 + createTime.hashCode()
        return result
    }

    /**
     * Lists createTime at the end, not in declaration order.
     */
    override fun toString(): String =
        "CachedOutreachRecord(uniqueKey=$uniqueKey, outreachKey=$outreachKey, outreachType=$outreachType, " +
            "triggerScene=$triggerScene, triggerSession=$triggerSession, showReportInfoJson=$showReportInfoJson, " +
            "clickReportInfoListJson=$clickReportInfoListJson, outreachInfoJson=$outreachInfoJson, " +
            "createTime=$createTime)"
}
