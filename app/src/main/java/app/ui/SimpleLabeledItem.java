/*
 * Final LabeledItem that only passes its label to the superclass.
 */
package app.ui;

public final class SimpleLabeledItem extends LabeledItem {
    public SimpleLabeledItem(final String label) {
        super(label);
    }
}
