/*
 * Holds a list of string keys, storing the passed list without copying it.
 */
package app.ui;

import java.util.List;

public final class AdaptiveChannelCallback {
    public final List<String> keys;

    public AdaptiveChannelCallback(List list) {
        this.keys = list;
    }
}
