/*
 * LabelProvider7 singleton whose label is always the empty string, with no resource lookup.
 */
package app.ui;

public final class EmptyLabelProvider2 implements LabelProvider7 {
    public static final EmptyLabelProvider2 INSTANCE = new EmptyLabelProvider2();

    @Override
    public final String getLabel() {
        return "";
    }
}
