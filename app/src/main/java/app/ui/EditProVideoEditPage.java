/*
 * A shared PageName whose toString() yields the fixed name passed to the base constructor.
 */
package app.ui;

public final class EditProVideoEditPage extends PageName {
    public static final EditProVideoEditPage INSTANCE = new EditProVideoEditPage();

    public EditProVideoEditPage() {
        super("editor_pro_video_edit_page");
    }
}
