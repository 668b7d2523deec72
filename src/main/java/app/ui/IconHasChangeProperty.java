/*
 * Property reference that returns the iconHasChange field of an IconChangeState receiver, declared
 * with a getter descriptor whose return type is AssemEvent.
 */
package app.ui;

public final class IconHasChangeProperty extends PropertyGetterReference {

    public static final IconHasChangeProperty INSTANCE = new IconHasChangeProperty();

    @Override
    public final Object get(final Object receiver) {

        return ((IconChangeState) receiver).iconHasChange;
    }

    public IconHasChangeProperty() {

        super(IconChangeState.class, "iconHasChange", "getIconHasChange()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

}
