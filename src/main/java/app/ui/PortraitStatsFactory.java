/*
 * Returns a fresh ChatEventDispatcher on each invoke, so a lazy wrapper around it builds the
 * dispatcher when first requested.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PortraitStatsFactory extends Lambda implements Function0<ChatEventDispatcher> {

    public PortraitStatsFactory() {
        super(0);
    }

    public final ChatEventDispatcher invoke() {
        return new ChatEventDispatcher();
    }
}
