/*
 * Enables the V2 price tier sheet's confirm button only when the tapped position's tier grade
 * differs from the sheet's already selected grade.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCoursePriceTierSheetV2

class PriceTierSelectListenerV2(
    val sheet : PcsCoursePriceTierSheetV2
) : OneToManyInputWithChip {
    override fun onInputChanged(position: Int, input: String) {
        // Missing tier data yields null, which enables confirm unless selectedGrade is also null.
        if (sheet.selectedGrade == sheet.tiersData?.priceTierList?.let { ListProtector.get(it, position) }?.priceTierGrade) {
            sheet.confirmButton?.setEnabled(false)
        } else {
            sheet.confirmButton?.setEnabled(true)
        }
    }
}
