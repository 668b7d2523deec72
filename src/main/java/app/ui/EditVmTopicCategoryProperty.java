/*
 * Shared singleton reader for the vmCurrentTopicCategory field of PostVMState2. The super call
 * passes _18oh the owner class, the property name and the getter's JVM signature, which returns
 * SpaceTopicCategory.
 */
package app.ui;

public final class EditVmTopicCategoryProperty extends _18oh {
    public static final EditVmTopicCategoryProperty INSTANCE = new EditVmTopicCategoryProperty();

    @Override
    public final Object get(Object obj) {
        return ((PostVMState2) obj).vmCurrentTopicCategory;
    }

    public EditVmTopicCategoryProperty() {
        super(PostVMState2.class, "vmCurrentTopicCategory", "getVmCurrentTopicCategory()Lcom/bytedance/android/livesdk/chatroom/api/SpaceTopicCategory;", 0);
    }
}
