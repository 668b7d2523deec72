/*
 * Declares an empty final class with no members or state.
 */
package app.ui;

final public class StatusSwitchMaps {

}
