/*
 * Declares an empty, non-final base class with no declared members.
 */
package app.ui;

public class EmptyBase4 {
}
