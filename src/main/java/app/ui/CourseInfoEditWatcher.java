/*
 * Links text edits seen by this listener to the info-changed flag on the assem's manage view
 * model.
 */
package app.ui;

import android.text.Editable;

import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseInfoEditAssem;

public final class CourseInfoEditWatcher extends TextWatcherBase {

    /**
     * editFlag is read on every edit, so text changed while it is false is not reported by this
     * watcher.
     */
    public final PcsCourseInfoEditAssem assem;

    @Override
    public final void afterTextChanged(Editable s) {
        // Marks the course info as changed once editing is active.
        if (assem.editFlag) {
            assem.getManageVm().setInfoChanged(true);
        }
    }

    public CourseInfoEditWatcher(PcsCourseInfoEditAssem assem) {
        super();
        this.assem = assem;
    }

}
