/*
 * Singleton property reference named avatarDownloadInfo on AigcAvatarState. Its get casts the
 * argument and reads the field directly, not through the getter named in the signature.
 */
package app.ui;

public final class AvatarDownloadInfoProperty extends PropertyReference {
    public static final AvatarDownloadInfoProperty INSTANCE = new AvatarDownloadInfoProperty();

    public AvatarDownloadInfoProperty() {
        super(AigcAvatarState.class, "avatarDownloadInfo", "getAvatarDownloadInfo()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcAvatarState) obj).avatarDownloadInfo;
    }
}
