/*
 * Declares a final subclass of StateSourceBase that adds no members.
 */
package app.ui;

public final class StateSource extends StateSourceBase {
}
