/*
 * Tracks the opening of the bulletin board as two timed modules, bulletin_list and account_info,
 * plus two flags for whether each came from cache. The flags are cleared on reset and added to the
 * report after the base fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class BulletinBoardOpenPage extends BulletinModuleStateManager {
    public boolean isFromCacheAccountInfo;
    public boolean isFromCacheBulletinList;
    /**
     * Both modules start with TimedStatus(0).
     */
    public final Map<String, TimedStatus> pageStates = MapUtilsKt.mapOfPairs(new Pair("bulletin_list", new TimedStatus(0)), new Pair("account_info", new TimedStatus(0)));

    public BulletinBoardOpenPage() {
        super("bulletin_board_open_page");
    }

    @Override
    public final Map<String, TimedStatus> getModules() {
        return this.pageStates;
    }

    @Override
    public final void reset() {
        // Base reset runs first, then the cache flags go back to false.
        super.reset();
        this.isFromCacheAccountInfo = false;
        this.isFromCacheBulletinList = false;
    }

    @Override
    public final void fillReport(EventParamsBuilder builder) {
        super.fillReport(builder);
        builder.putBoolean(this.isFromCacheBulletinList, "module_is_from_cache_bulletin_list");
        builder.putBoolean(this.isFromCacheAccountInfo, "module_is_from_cache_account_info");
    }
}
