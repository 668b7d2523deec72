/*
 * Empty abstract subclass of SheetBase that adds no members.
 */
package app.ui;

public abstract class AbstractSheet extends SheetBase {
}
