/*
 * Exposes the boolean avatarVisible field of CameoPlayerUiState as a shared property reference;
 * get returns the flag boxed as a Boolean.
 */
package app.ui;

public final class AvatarVisibleProperty extends StatePropertyReference {
    public static final AvatarVisibleProperty INSTANCE = new AvatarVisibleProperty();

    public AvatarVisibleProperty() {
        super(CameoPlayerUiState.class, "avatarVisible", "getAvatarVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameoPlayerUiState) obj).avatarVisible;
    }
}
