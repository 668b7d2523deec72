/*
 * Kotlin property reference that casts its argument to CarouselBottomFuncStates and returns its
 * gradientColor field, typed as Integer.
 */
package app.ui;

public final class GradientColorProperty extends PropertyReference1Impl {
    public static final GradientColorProperty INSTANCE = new GradientColorProperty();

    public GradientColorProperty() {
        super(CarouselBottomFuncStates.class, "gradientColor", "getGradientColor()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CarouselBottomFuncStates) obj).gradientColor;
    }
}
