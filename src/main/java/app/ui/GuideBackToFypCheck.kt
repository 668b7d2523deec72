/*
 * True only when compliance allows it and the slot name equals GuideBackToFYPAssem.guideSlotName.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.GuideBackToFYPAssem

object GuideBackToFypCheck {
    fun isGuideBackToFyp(slotName: String?): Boolean {
        return ComplianceUtil.isComplianceAllowed() && GuideBackToFYPAssem.guideSlotName == slotName
    }
}
