/*
 * Declares an empty subclass of EmptyBase4 that adds no members.
 */
package app.ui;

public class EmptyBaseChild extends EmptyBase4 {
}
