/*
 * Zero-argument initializer that reads the integer setting "background_play_enable" for
 * BackgroundPlayGate, whose Lazy caches the first successful result; no try block, so read
 * failures reach the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackgroundPlayEnableProvider extends Lambda<Integer> implements Function0<Integer> {
    public BackgroundPlayEnableProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getInt(0x7C00, 0, "background_play_enable", true);
    }
}
