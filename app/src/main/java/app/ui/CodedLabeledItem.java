/*
 * Labeled item with a fixed int code and an optionalCode that stays null until assigned.
 */
package app.ui;

public final class CodedLabeledItem extends LabeledItem {

    public final int code;

    public Integer optionalCode;

    public CodedLabeledItem(final int code, final String label) {
        super(label);
        this.code = code;
    }
}
