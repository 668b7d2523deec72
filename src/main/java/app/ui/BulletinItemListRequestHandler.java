/*
 * Periodic request handler for a channel's bulletin item list. The constructor wires up everything
 * the base class reads through its getters: a fetcher that calls back into this handler, a result
 * callback built on this handler, the shared default polling config, a handler name and a fixed
 * map of request parameters. All fields are final and set once, so later changes to the config
 * object are not reflected in the parameter map.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinPeriodicRequestConfig;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._0NwL;

public final class BulletinItemListRequestHandler extends AbstractBulletinPeriodicRequestHandler<BulletinListResponse> {
    /**
     * Channel whose item list is fetched; the fetcher reads it on every invoke, and it is also
     * sent as the channel_id parameter.
     */
    public final String channelId;
    public final BulletinPeriodicRequestConfig config;
    public final String handlerName;
    public final BulletinListCallback resultCallback;
    public final ItemListRequestFunction itemListRequest;
    /**
     * Stored as a BulletinListStore even though the constructor takes a BulletinListViewModel, so
     * the view model type is used through that narrower type.
     */
    public final BulletinListStore viewModel;
    public final Map<String, String> params;

    public BulletinItemListRequestHandler(String str, BulletinListViewModel bulletinListViewModel) {
        this.channelId = str;
        this.viewModel = bulletinListViewModel;
        this.handlerName = "BulletinItemListPeriodicRequestHandler";

        // The fetcher keeps this handler as its receiver and reads channelId only when it runs, so
        // building it here, before the constructor finishes, is harmless.
        this.itemListRequest = new ItemListRequestFunction(this);

        this.resultCallback = new BulletinListCallback(this);

        // The config must be assigned before the parameter map below, because the map reads
        // syncInterval and syncTotalTime from it.
        this.config = DefaultPeriodicConfig.CONFIG;

        // Exactly four pairs; if an entry is added or removed, the array size has to change with
        // it.
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair<>("trigger_type", "post_bulletin");
        // Numbers become decimal strings, e.g. a syncInterval of 30 becomes "30" under the
        // poll_interval key.
        String syncInterval = String.valueOf(this.config.syncInterval);
        pairs[1] = new Pair<>("poll_interval", syncInterval);
        String syncTotalTime = String.valueOf(this.config.syncTotalTime);
        pairs[2] = new Pair<>("poll_total_time", syncTotalTime);
        pairs[3] = new Pair<>("channel_id", str);
        // The pairs are turned into the Map<String, String> that getParams returns, built once per
        // handler.
        this.params = _0NwL.LJIIJ(pairs);
    }

    @Override
    public final Function1<BulletinListResponse, Unit> getCallback() {
        return this.resultCallback;
    }

    @Override
    public final Map<String, String> getParams() {
        return this.params;
    }

    @Override
    public final BulletinPeriodicRequestConfig getConfig() {
        return this.config;
    }

    @Override
    public final Function1 getFetcher() {
        return this.itemListRequest;
    }

    @Override
    public final String getHandlerName() {
        return this.handlerName;
    }
}
