/*
 * Declares an empty abstract class that subclasses extend without inheriting any members.
 */
package app.ui;

public abstract class BoardItemBase {
}
