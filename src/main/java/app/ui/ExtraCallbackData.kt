/*
 * Mutable value holder whose equals, hashCode and toString all read the same seven fields, while
 * flagOne and flagTwo take no part in any of them, so instances differing only in those flags
 * compare equal and hash alike.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.UpdateTips
import com.bytedance.android.livesdk.subscribe.model.PreCheckResult
import webcast.api.sub.TemplateInfo
import webcast.api.sub.TemplateListData

class ExtraCallbackData constructor(
  var templateListData: TemplateListData? = null,
  var isFromCache: Boolean = false,
  var subScenario: Int = 0,
  var activeContract: TemplateInfo? = null,
  var preCheckResult: PreCheckResult? = null,
  var transactionTips: List<UpdateTips> = ArrayList(),
) {
  var flagOne: Boolean = false
  var flagTwo: Boolean = false
  var planChangeBlockStatus: Int? = null

  /**
   * Nullable members compare with ==, so two nulls match; transactionTips matches element by
   * element in list order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ExtraCallbackData) return false

    if (templateListData != other.templateListData) return false
    if (isFromCache != other.isFromCache) return false
    if (subScenario != other.subScenario) return false
    if (activeContract != other.activeContract) return false
    if (preCheckResult != other.preCheckResult) return false
    if (planChangeBlockStatus != other.planChangeBlockStatus) return false
    return transactionTips == other.transactionTips
  }

  /**
   * Each later step multiplies by 31, so subScenario ends up scaled by 31^4 = 923521: values 2 and
   * 3 differ by 923521 before Int overflow wraps. All fields are var, so mutating an instance
   * while it is a hash set element or map key leaves it under a stale hash.
   */
  override fun hashCode(): Int {
    var result = templateListData?.hashCode() ?: 0
    result = 31 * result + ViewUtils5.hashBoolean(isFromCache)
    result = 31 * result + subScenario
    result = 31 * result + (activeContract?.hashCode() ?: 0)
    result = 31 * result + (preCheckResult?.hashCode() ?: 0)
    result = 31 * result + (planChangeBlockStatus?.hashCode() ?: 0)

    return result * 31 + transactionTips.hashCode()
  }

  override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ExtraCallbackData(templateListData=").append(templateListData).append(", ").append("isFromCache=").append(isFromCache).append(", ").append("subScenario=").append(subScenario).append(", ").append("activeContract=").append(activeContract).append(", ").append("preCheckResult=").append(preCheckResult).append(", ").append("planChangeBlockStatus=").append(planChangeBlockStatus).append(", ").append("transactionTips=").append(transactionTips).append(')'))
}
