/*
 * Tracks the course title input: each text change records in the management view model whether the
 * title is empty, and marks the course edited only while the page is in edit mode.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseInfoEditAssem

/** 课程管理页标题编辑监听：同步标题是否为空，编辑状态下标记已修改 */
class CourseInfoTitleWatcher(val infoAssem: PcsCourseInfoEditAssem) : TextWatcherBase() {
    override fun afterTextChanged(s: Editable) {
        s.toString()
        val vm = infoAssem.getManageVm()
        // Only zero length counts as empty, so a title of a single space is not empty.
        val isEmpty = s.length == 0
        vm.setState { copy(isTitleEmpty = isEmpty) }
        // Without edit mode the emptiness flag still updates, but the edited mark is left
        // untouched.
        if (infoAssem.editFlag) {
            infoAssem.getManageVm().markEdited(true)
        }
    }
}
