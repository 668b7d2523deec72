/*
 * Declares an empty abstract class typed by RETURN_VALUE, with no members.
 */
package app.ui;

public abstract class ResultSlot<RETURN_VALUE> {
}
