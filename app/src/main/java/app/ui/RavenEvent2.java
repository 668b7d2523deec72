/*
 * Abstract event base; each subclass supplies its own name through getEventName.
 */
package app.ui;

public abstract class RavenEvent2 {
    public abstract String getEventName();
}
