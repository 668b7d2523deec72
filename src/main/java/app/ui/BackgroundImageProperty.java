/*
 * A property reference to ListPageState's backgroundImage field. The single INSTANCE casts
 * whatever object it gets to ListPageState and returns that field.
 */
package app.ui;

public final class BackgroundImageProperty extends PropertyReference3 {

    public static final BackgroundImageProperty INSTANCE = new BackgroundImageProperty();

    public BackgroundImageProperty() {
        super(ListPageState.class, "backgroundImage", "getBackgroundImage()Lcom/ss/android/ugc/aweme/ecommerce/ug/trending/idl/dto/BackgroundImage;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListPageState) obj).backgroundImage;
    }
}
