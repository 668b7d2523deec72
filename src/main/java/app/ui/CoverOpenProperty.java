/*
 * Singleton property reference that reads coverOpen from a StickerDeleteModel, passing the field
 * name and getter signature to its base.
 */
package app.ui;

public final class CoverOpenProperty extends ModelPropertyReference {
    public static final CoverOpenProperty INSTANCE = new CoverOpenProperty();

    public CoverOpenProperty() {
        super(StickerDeleteModel.class, "coverOpen", "getCoverOpen()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object that) {
        return (((StickerDeleteModel) that).coverOpen);
    }
}
