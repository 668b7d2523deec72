/*
 * Stateless singleton provider whose getLightPlatform returns a new LightInteractionMetaBuilder on
 * every call, so builders are never shared between callers.
 */
package app.ui;

public final class LightInteractionBuilderFactory implements LightInteractionPlatformProvider {
    public static final LightInteractionBuilderFactory INSTANCE = new LightInteractionBuilderFactory();

    @Override
    public final LightInteractionMetaBuilder getLightPlatform() {
        return new LightInteractionMetaBuilder(0);
    }
}
