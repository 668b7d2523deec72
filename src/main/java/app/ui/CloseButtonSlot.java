/*
 * The close button container slot matches every data and state pair unconditionally.
 */
package app.ui;

public final class CloseButtonSlot extends RowSlotBase {

    @Override
    public final boolean matches(Object data, Object state) {
        return true;
    }

    @Override
    public final String getContainerId() {
        return "top_story_right_second_container_close_button";
    }
}
