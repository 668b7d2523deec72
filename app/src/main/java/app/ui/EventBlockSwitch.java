/*
 * An on/off check that AppLogEventManager consults before filtering any event.
 */
package app.ui;

public interface EventBlockSwitch {
    boolean isEnabled();
}
