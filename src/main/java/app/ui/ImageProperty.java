/*
 * Property reference that reads the image field of a ListSnapshotState, so observers can select
 * that field.
 */
package app.ui;

public final class ImageProperty extends StatePropertyReference {
    public static final ImageProperty INSTANCE = new ImageProperty();

    @Override
    public final Object get(Object obj) {
        return ((ListSnapshotState) obj).image;
    }

    public ImageProperty() {
        super(ListSnapshotState.class, "image", "getImage()Lcom/ss/android/ugc/aweme/search/arch/v2/component/entrycard/model/Image;", 0);
    }
}
