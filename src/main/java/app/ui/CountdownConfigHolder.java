/*
 * Writable holder for a CountdownConfig that starts out holding null.
 */
package app.ui;

import webcast.data.multi_guest_play.CountdownConfig;

public final class CountdownConfigHolder extends WritableValueHolder<CountdownConfig> {
    public CountdownConfigHolder() {
        super(null);
    }
}
