/*
 * Maps card type strings to card factories for a page. The constructor registers the Spark card
 * class under "lynx_card". register falls back to a reflective factory when none is given.
 * Registering a type again replaces its earlier factory.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;

import java.util.Map;

public final class MixCardFactoryRegistry {
    public final DeferredValue factories = LazyFactory.create(new LinkedMapFactory());

    public MixCardFactoryRegistry() {
        register("lynx_card", MixSparkCard.class, null);
    }

    public final void register(String type, Class<? extends MixPageCard> cls, MixCardFactory factory) {
        if (factory == null) {
            Map<String, Object> params = GlobalParams.values;
            factory = new ReflectiveMixCardFactory(cls);
        }
        ((Map<String, MixCardFactory>) factories.getValue()).put(type, factory);
    }

    /**
     * Returns null for an unknown type; MixCardBuilder logs that case and builds no card.
     */
    public final MixCardFactory get(String type) {
        return ((Map<String, MixCardFactory>) factories.getValue()).get(type);
    }
}
