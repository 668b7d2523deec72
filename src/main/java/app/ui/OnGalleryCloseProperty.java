/*
 * A singleton accessor that returns onGalleryClose from a TakoFragmentState. It passes the owner
 * class, property name and getter descriptor to its parent.
 */
package app.ui;

public final class OnGalleryCloseProperty
        extends StatePropertyReference {

    public static final OnGalleryCloseProperty INSTANCE = new OnGalleryCloseProperty();

    public OnGalleryCloseProperty() {
        super(TakoFragmentState.class, "onGalleryClose", "getOnGalleryClose()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object input) {
        return ((TakoFragmentState) input).onGalleryClose;
    }
}
