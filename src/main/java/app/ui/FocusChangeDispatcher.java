/*
 * Logs an analytics click event when a field gains focus; losing focus does nothing. Kinds 0 and 2
 * report a course info edit, for the title and description, with the source and view model taken
 * from a PcsCourseInfoEditAssem. Kind 1 reports on the pinned notice sheet using its view model's
 * log params. Kind values other than 0 to 2 do nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseInfoEditAssem;
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePinNoticeEditSheet;

/**
 * Focus change listener that reports an event when the selected field gains focus.
 */
public class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public final int kind;
    public Object primary;

    public FocusChangeDispatcher(Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
    }

    public static final void onFocusChangeCase0(FocusChangeDispatcher dispatcher, View view, boolean z) {
        // Fires on every focus gain, so focusing the same field three times reports three events.
        if (z) {
             PcsCourseEventKt.reportCourseInfoEdit(((PcsCourseInfoEditAssem)dispatcher.primary).getDefaultSource(), ((PcsCourseInfoEditAssem)dispatcher.primary).getManageVm(), "edit_title", "click");
        }
    }

    public static final void onFocusChangeCase1(FocusChangeDispatcher dispatcher, View view, boolean z) {
        if (z) {
             PcsCourseEventKt.reportPinnedNoticeEditHalfpage( ((PcsCoursePinNoticeEditSheet)dispatcher.primary).getManageVm().getLogParams(), "submit", "click");
        }
    }

    public static final void onFocusChangeCase2(FocusChangeDispatcher dispatcher, View view, boolean z) {
        if (z) {
             PcsCourseEventKt.reportCourseInfoEdit(((PcsCourseInfoEditAssem)dispatcher.primary).getDefaultSource(), ((PcsCourseInfoEditAssem)dispatcher.primary).getManageVm(), "edit_description", "click");
        }
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // The view argument is unused by every case; only the focus flag and primary matter.
        switch (kind) {
            case 0: onFocusChangeCase0(this, view, z); break;
            case 1: onFocusChangeCase1(this, view, z); break;
            case 2: onFocusChangeCase2(this, view, z); break;
        }
    }
}
