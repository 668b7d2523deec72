package app.ui;

/**
 * Exposes a single count value shared by picture-load configurations.
 */
public interface PicLoadConfig {
    int getCount();
}
