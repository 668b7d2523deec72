/*
 * On click, applies a graduation-year range filter to the school users list and dismisses the
 * sheet. If neither year was picked, it shows an error toast and leaves the sheet open. A missing
 * bound falls back to the configured minimum or maximum year. The resulting pair is then passed to
 * the fragment's container ability and to the list view model's state.
 */
package app.ui

import android.view.View
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUsersListFragment
import kotlin.jvm.internal.AwS373S0200000_14
import kotlin.jvm.internal.Ref

class GraduationYearFilterClickListener(
    private val startYear: Ref.ObjectRef<Int?>,
    private val endYear: Ref.ObjectRef<Int?>,
    private val anchor: ActionButton2,
    private val fragment: SchoolUsersListFragment,
    private val sheet: TuxSheet,
) : View.OnClickListener {
    override fun onClick(it: View) {
        if (startYear.element == null && endYear.element == null) {
            ToastBuilder3(anchor).run {
                setText("Error with saving filter")
                show()
            }
            return
        }
        // For example, start 2015 with end null gives the pair (2015, graduationYearMax).
        val startYear = startYear.element ?: GraduationYearConfig.config().graduationYearMin
        val endYear = endYear.element ?: GraduationYearConfig.config().graduationYearMax
        val filterToast = Pair(startYear, endYear)
        fragment.getContainerAbility()?.applyStatus(ClickEvent4.CLICK_GRADUATION_YEAR, filterToast, false, null)
        val model = fragment.getSchoolUsersListVM2()
        model.withState(AwS373S0200000_14(filterToast, model, 4))
        sheet.dismiss()
    }

}
