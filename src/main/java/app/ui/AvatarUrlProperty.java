/*
 * Exposes the avatarUrl field of CameoPlayerUiState as a shared property reference; get casts its
 * argument to that state type.
 */
package app.ui;

public final class AvatarUrlProperty extends StatePropertyReference {
    public static final AvatarUrlProperty INSTANCE = new AvatarUrlProperty();

    public AvatarUrlProperty() {
        super(CameoPlayerUiState.class, "avatarUrl", "getAvatarUrl()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameoPlayerUiState) obj).avatarUrl;
    }
}
