/*
 * Concrete event whose name is a fixed string equal to its class name.
 */
package app.ui;

public final class RavenScrollPositionEvent extends RavenEvent2 {
    @Override
    public final String getEventName() {
        return "RavenScrollPositionEvent";
    }
}
