/*
 * Analytics event "edit_popup_event". It sends is_show as an int and the popup id as a raw string.
 */
package app.ui;

public final class EditPopupEvent extends BaseEvent7<EditPopupEvent> {
    public boolean isShow;
    public String popupId = "";

    public EditPopupEvent() {
        super("edit_popup_event");
    }

    @Override
    public final void appendParams() {
        super.appendParams();
        // true maps to 1 and false to 0.
        int showVal = this.isShow ? 1 : 0;
        putInt(showVal, "is_show");
        String id = this.popupId;
        putRawString("id", id);
    }
}
