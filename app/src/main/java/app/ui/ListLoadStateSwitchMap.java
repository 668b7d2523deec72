/*
 * Empty final class whose instances hold no fields and define no methods.
 */
package app.ui;

public final class ListLoadStateSwitchMap {
}
