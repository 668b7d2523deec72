/*
 * Declares an empty interface with no methods for implementers.
 */
package app.ui;

public interface ImMsgTag {
}
