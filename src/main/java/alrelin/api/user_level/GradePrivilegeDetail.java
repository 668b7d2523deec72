/*
 * One privilege entry for a grade, holding rich text, a description string, an action and an
 * integer privilege type.
 */
package alrelin.api.user_level;

import common.FieldName;

public final class GradePrivilegeDetail {

    @FieldName("grade")
    public int grade;
    @FieldName("rich_text")
    public RichText richText;
    @FieldName("description")
    public String description = "";
    @FieldName("action")
    public PrivilegeDetailAction action;
    @FieldName("privilege_type")
    public int privilegeType;
}
