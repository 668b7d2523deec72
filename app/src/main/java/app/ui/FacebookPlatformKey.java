/*
 * Holds one shared instance, which ChannelIdMapFactory uses as a map key.
 */
package app.ui;

public final class FacebookPlatformKey {
    public static final FacebookPlatformKey instance = new FacebookPlatformKey();
}
