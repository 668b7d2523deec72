package app.ui;

/**
 * Reference to FeedResponseMapper.newPost; its name and getter signature must match that field.
 */
public final class NewPostProperty extends PropertyReference {
    public static final NewPostProperty INSTANCE = new NewPostProperty();

    public NewPostProperty() {
        super(FeedResponseMapper.class, "newPost", "getNewPost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // app.ui.PropertyReference
    public final Object get(Object obj) {
        return ((FeedResponseMapper) obj).newPost;
    }
}
