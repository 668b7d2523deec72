/*
 * Singleton source host whose default state carries an empty string, "default" and a fresh random
 * UUID, so each call yields a distinct id.
 */
package app.ui;

import java.util.UUID;

public final class RandomIdStateFactory extends SourceHost {

    public static final RandomIdStateFactory instance = new RandomIdStateFactory();

    @Override
    public KeyedParams createDefaultSource() {
        return new TakoSubConversationState("", "default", UUID.randomUUID().toString());
    }
}
