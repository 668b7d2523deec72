/*
 * One tab of grade privileges: its tab rule plus a privilege list that the constructor starts
 * empty.
 */
package alrelin.api.user_level;

import common.FieldName;

import java.util.ArrayList;
import java.util.List;

public final class GradeTab {

    @FieldName("grade_tab")
    public GradeTabRule gradeTab;
    @FieldName("grade_privileges")
    public List<GradePrivilegeDetail> gradePrivileges;

    public GradeTab() {
        this.gradePrivileges = new ArrayList();
    }
}
