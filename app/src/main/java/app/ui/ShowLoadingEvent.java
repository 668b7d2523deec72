/*
 * Stateless edit event, used only through its single shared instance.
 */
package app.ui;

public final class ShowLoadingEvent extends EditEvent3 {
    public static final ShowLoadingEvent INSTANCE = new ShowLoadingEvent();
}
