/*
 * Supplies a boolean read from the owner's config each time it is invoked, boxed as an Object.
 * SceneLifecycleDelegate builds its ActivityLifecycleHelper with one of these. Because the config
 * is read on invoke and not at construction, changes to the config between calls are seen.
 */
package app.ui;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class PendingPluginCheck extends LambdaBase implements Function0 {
    public final SceneLifecycleDelegate owner;

    public PendingPluginCheck(SceneLifecycleDelegate owner) {
        super(0);
        this.owner = owner;
    }

    // Returns the flag of the first AudioConfig entry, or false when there is none.
    @Override
    public final Object invoke() {
        Iterable<ConfigItem> items = this.owner.getConfig().getItems();
        Iterator<ConfigItem> iterator = items.iterator();
        AudioConfig config = null;
        Object item;
        // The loop stops at the first AudioConfig, so any later AudioConfig entries are never
        // looked at.
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
        } while (!(item instanceof AudioConfig));

        // This test is needed because item is null when the loop ran out without a match.
        if (item instanceof AudioConfig) {
            config = (AudioConfig) item;
        }

        if (config != null) {
            return config.disable;
        }

        return false;
    }
}
