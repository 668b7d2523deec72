/*
 * Singleton property reference naming label on OptionCellModel; get returns the given model's
 * label text through getLabel.
 */
package app.ui;

public final class LabelPropertyRef extends PropertyReference3 {
    public static final LabelPropertyRef INSTANCE = new LabelPropertyRef();

    public LabelPropertyRef() {
        super(OptionCellModel.class, "label", "getLabel()Ljava/lang/CharSequence;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OptionCellModel) obj).getLabel();
    }
}
