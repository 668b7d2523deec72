/*
 * Zero-argument Kotlin function that reads the pinned share channel keys from
 * PinnedChannelsSettings each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PinnedChannelsProvider extends Lambda<String[]> implements Function0<String[]> {

    public PinnedChannelsProvider() {
        super(0);
    }

    @Override
    public String[] invoke() {
        return PinnedChannelsSettings.INSTANCE.getPinnedChannels();
    }
}
