/*
 * Property reference for the publishItemRequest field of BulletinPublishState, whose get casts the
 * receiver and returns the field.
 */
package app.ui;

public final class PublishItemRequestProperty extends PropertyReference3 {
    public static final PublishItemRequestProperty INSTANCE = new PublishItemRequestProperty();

    public PublishItemRequestProperty() {
        super(BulletinPublishState.class, "publishItemRequest", "getPublishItemRequest()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((BulletinPublishState) receiver).publishItemRequest;
    }
}
