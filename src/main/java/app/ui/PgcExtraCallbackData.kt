/*
 * Mutable holder for PGC template-list results whose equals, hashCode and toString read seven
 * fields; flagOne and flagTwo are left out of all three, so they never affect equality.
 */
package app.ui

import webcast.api.pgc_sub.PGCTemplateInfo
import webcast.api.pgc_sub.PGCTemplateListData

class PgcExtraCallbackData constructor(
  var templateListData: PGCTemplateListData? = null,
  var isFromCache: Boolean = false,
  var subScenario: Int = 0,
  var activeContract: PGCTemplateInfo? = null,
) {
  var flagOne: Boolean = false
  var flagTwo: Boolean = false
  var preCheckResult: PreCheckStatus? = null
  var preCheckAllowPath: List<PackageItem>? = null
  var planChangeBlockStatus: Int? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PgcExtraCallbackData) return false

    if (templateListData != other.templateListData) return false
    if (isFromCache != other.isFromCache) return false
    if (subScenario != other.subScenario) return false
    if (activeContract != other.activeContract) return false
    // preCheckResult matches only when both sides hold the very same instance (or both are null),
    // not merely equal ones, unlike every other field here.
    if (preCheckResult !== other.preCheckResult) return false
    // A null preCheckAllowPath and an empty list are not equal; two lists match element by element
    // in order.
    if (preCheckAllowPath != other.preCheckAllowPath) return false
    return planChangeBlockStatus == other.planChangeBlockStatus
  }

  override fun hashCode(): Int {
    var result = templateListData?.hashCode() ?: 0
    result = 31 * result + ViewUtils5.hashBoolean(isFromCache)
    result = 31 * result + subScenario
    result = 31 * result + (activeContract?.hashCode() ?: 0)
    result = 31 * result + (preCheckResult?.hashCode() ?: 0)
    result = 31 * result + (preCheckAllowPath?.hashCode() ?: 0)

    // planChangeBlockStatus is added last with no further shift, so a value of 5 adds exactly 5;
    // null adds 0, so null and 0 hash the same though equals tells them apart.
    return result * 31 + (planChangeBlockStatus?.hashCode() ?: 0)
  }

  override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ExtraCallbackData(templateListData=").append(templateListData).append(", ").append("isFromCache=").append(isFromCache).append(", ").append("subScenario=").append(subScenario).append(", ").append("activeContract=").append(activeContract).append(", ").append("preCheckResult=").append(preCheckResult).append(", ").append("preCheckAllowPath=").append(preCheckAllowPath).append(", ").append("planChangeBlockStatus=").append(planChangeBlockStatus).append(')'))
}
