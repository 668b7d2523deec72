/*
 * Property reference that reads avatarModel from a BotCreationState, shared as a singleton
 * instance.
 */
package app.ui;

public final class AvatarModelProperty extends PropertyAccessorReference {

    public static final AvatarModelProperty INSTANCE = new AvatarModelProperty();

    public AvatarModelProperty() {
        super(BotCreationState.class, "avatarModel", "getAvatarModel()Lcom/ss/android/ugc/aweme/base/model/UrlModel;", 0);
    }

    @Override
    public Object get(Object arg0) {
        // Casts the receiver, so passing anything other than a BotCreationState throws
        // ClassCastException.
        return ((BotCreationState) arg0).avatarModel;
    }
}
