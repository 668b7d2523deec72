/*
 * Interface that supplies the LightInteractionMetaBuilder used as a meta data source.
 */
package app.ui;

public interface LightInteractionPlatformProvider {
    LightInteractionMetaBuilder getLightPlatform();
}
