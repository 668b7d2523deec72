/*
 * Abstract sheet state whose clickEventName is "click_close" for every subclass, next to a
 * CLICK_TYPE constant of 0.
 */
package app.ui;

public abstract class TakoClickEventBase extends DefaultSheetState {

    public final String clickEventName;

    public static final int CLICK_TYPE = 0;

    public TakoClickEventBase() {
        this.clickEventName = "click_close";
    }
}
