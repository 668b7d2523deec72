/*
 * A GeniusView over AvatarGeniusModel that exposes the shared GeniusIdHelper as its default key
 * builder.
 */
package app.ui;

public interface GeniusIdHelperHolder extends GeniusView<AvatarGeniusModel> {
    GeniusIdHelper DEFAULT_KEY_BUILDER = GeniusIdHelper.INSTANCE;
}
