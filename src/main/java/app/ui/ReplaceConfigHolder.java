/*
 * Holds an EnlargeAvatarHelper, from which ProfilePhotoReplacer reads the user and chooser state.
 */
package app.ui;

public final class ReplaceConfigHolder {

    public final EnlargeAvatarHelper config;

    public ReplaceConfigHolder(EnlargeAvatarHelper config) {
        this.config = config;
    }
}
