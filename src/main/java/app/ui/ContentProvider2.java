package app.ui;

/**
 * Declares a provider that exposes only a background configuration.
 */
public interface ContentProvider2 extends MessageLeftIconHost {
    BackgroundConfig getBackgroundConfig();
   
}
