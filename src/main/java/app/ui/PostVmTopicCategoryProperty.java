/*
 * Same shape as EditVmTopicCategoryProperty, but over PostVMState: a singleton whose get returns
 * vmCurrentTopicCategory, with _18oh given the class, the name and a getter signature returning
 * SpaceTopicCategory.
 */
package app.ui;

public final class PostVmTopicCategoryProperty extends _18oh {
    public static final PostVmTopicCategoryProperty INSTANCE = new PostVmTopicCategoryProperty();

    @Override
    public final Object get(Object obj) {
        return ((PostVMState) obj).vmCurrentTopicCategory;
    }

    public PostVmTopicCategoryProperty() {
        super(PostVMState.class, "vmCurrentTopicCategory", "getVmCurrentTopicCategory()Lcom/bytedance/android/livesdk/chatroom/api/SpaceTopicCategory;", 0);
    }
}
