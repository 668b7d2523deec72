/*
 * Carries the result of a quota task: status, error code, message and error source, plus the quota
 * and remaining counts. The base class receives the status, code and message, but the overridden
 * getters return the values held here. The secondary constructor builds the success case, and
 * equality, hashing and text all cover the same six fields.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput

class CommonAigcQuotaOutput(
    private val errorCodeValue: Int,
    private val statusValue: String,
    private val errorMsgValue: String,
    val quotaRemain: Int?,
    val quota: Int?,
    private val errorSourceValue: String?
    ) : AbsTaskOutput(statusValue, errorCodeValue, errorMsgValue, null, "") {

    /**
     * Success shape: code 0, status FINISHED, empty message and no error source, while either
     * count may stay null.
     */
    constructor(quotaRemain: Int? , quota: Int?) : this(0, "FINISHED", "", quotaRemain, quota, null)

    override fun getErrorCode(): Int = errorCodeValue
    override fun getStatus(): String = statusValue
    override fun getErrorMsg(): String = errorMsgValue
    override fun getErrorSource(): String? = errorSourceValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonAigcQuotaOutput) return false
        if (statusValue != other.statusValue) return false
        if (errorCodeValue != other.errorCodeValue) return false
        if (errorMsgValue != other.errorMsgValue) return false
        if (errorSourceValue != other.errorSourceValue) return false
        if (quotaRemain != other.quotaRemain) return false
        if (quota != other.quota) return false

        return true
    }

    /**
     * Mixes the same six fields that equals compares, with factor 31 and null counted as 0, so
     * equal outputs hash alike.
     */
    override fun hashCode(): Int {
        var result = statusValue.hashCode()
        result = 31 * result + errorCodeValue
        result = 31 * result + errorMsgValue.hashCode()
        result = 31 * result + (errorSourceValue?.hashCode() ?: 0)
        result = 31 * result + (quotaRemain?.hashCode() ?: 0)
        result = 31 * result + (quota?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommonAigcQuotaOutput(status=$statusValue, errorCode=$errorCodeValue, errorMsg=$errorMsgValue, errorSource=$errorSourceValue, quotaRemain=$quotaRemain, quota=$quota)"
    }
}
