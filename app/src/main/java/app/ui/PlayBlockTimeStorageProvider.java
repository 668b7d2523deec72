/*
 * Supplies the int setting player_play_block_time_storge_opt, with 0 passed alongside the key,
 * returned as a boxed Integer without conversion.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayBlockTimeStorageProvider extends Lambda implements Function0 {

    public PlayBlockTimeStorageProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744,
                0, "player_play_block_time_storge_opt", true);
    }
}
