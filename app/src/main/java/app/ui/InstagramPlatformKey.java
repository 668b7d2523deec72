/*
 * Holds one shared instance, which ChannelIdMapFactory uses as a map key.
 */
package app.ui;

public final class InstagramPlatformKey {
    public static final InstagramPlatformKey instance = new InstagramPlatformKey();
}
