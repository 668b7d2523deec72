/*
 * Plain mutable flags read by the bridge config and the Spark method provider, where enabled gates
 * the other five.
 */
package app.ui;

public final class HybridJsbFeatureFlags {
    public boolean enabled;
    public boolean uploadImage;
    public boolean downloadMedia;
    public boolean chooseImage;
    public boolean chooseImageForSub;
    public boolean editImageForSub;
}
