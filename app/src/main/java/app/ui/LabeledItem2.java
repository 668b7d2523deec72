/*
 * Abstract item exposing a title and subtitle through methods that subclasses must implement.
 */
package app.ui;

public abstract class LabeledItem2 {
    public LabeledItem2(CharSequence label, CharSequence subtitle) {
    }

    public abstract CharSequence getTitle();
    public abstract CharSequence getSubtitle();
}
