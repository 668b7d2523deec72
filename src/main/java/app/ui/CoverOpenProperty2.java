/*
 * Shared property reference for the coverOpen field of StickerDeleteModel; get casts its argument
 * to that model and returns the field.
 */
package app.ui;

public final class CoverOpenProperty2 extends ModelPropertyReference {
    public static final CoverOpenProperty2 INSTANCE = new CoverOpenProperty2();

    public CoverOpenProperty2() {
        super(StickerDeleteModel.class, "coverOpen", "getCoverOpen()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object that) {
        return (((StickerDeleteModel) that).coverOpen);
    }
}
