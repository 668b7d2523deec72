/*
 * Property reference for MusicAssemState.focusBtnAnimation; get casts the receiver and reads the
 * field directly.
 */
package app.ui;

public final class FocusBtnAnimationProperty extends PropertyReferenceBase {
    public static final FocusBtnAnimationProperty INSTANCE = new FocusBtnAnimationProperty();

    public FocusBtnAnimationProperty() {
        super(MusicAssemState.class, "focusBtnAnimation", "getFocusBtnAnimation()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MusicAssemState) obj).focusBtnAnimation;
    }
}
