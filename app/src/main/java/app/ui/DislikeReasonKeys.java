/*
 * Holds the singleton parameter set and its creative_id key, which DislikeReasonExitConfig
 * attaches to every exit event.
 */
package app.ui;

public final class DislikeReasonKeys extends BaseEventParams {
    public static final DislikeReasonKeys INSTANCE = new DislikeReasonKeys();

    public static final NamedTransform CREATIVE_ID = ParamFactory.create("creative_id", null);
}
