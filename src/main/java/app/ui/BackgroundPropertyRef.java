/*
 * Singleton property reference naming background on OptionCellModel; get reads the drawable
 * through getBackground and throws ClassCastException for non-models.
 */
package app.ui;

public final class BackgroundPropertyRef extends PropertyReference3 {
    public static final BackgroundPropertyRef INSTANCE = new BackgroundPropertyRef();

    public BackgroundPropertyRef() {
        super(OptionCellModel.class, "background", "getBackground()Landroid/graphics/drawable/Drawable;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OptionCellModel) obj).getBackground();
    }
}
