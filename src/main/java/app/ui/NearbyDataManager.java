/*
 * Owns the nearby feed data as a LiveData pair of an int code and a feed response, and drives its
 * refresh. startPolling checks the init state, the context, the settings, the entrance match and
 * location permission. If all pass, it may start an interval timer for entrance type 0 and, on
 * INIT, fires one fetch. stopPolling disposes both the timer and any pending fetch. Disposables
 * are kept through weak references, so one that has been collected counts as absent.
 */
package app.ui;

import Y.ActionConsumer4;
import Y.FeedRequestConsumer;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.feed.api.FeedApi;
import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSkylightNearByEntranceSetting;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class NearbyDataManager implements NearbyDataSource
{
    /**
     * When true, startPolling requires location permission, except for entrance type 1 with
     * banners enabled.
     */
    public final boolean checkLocation;
    public final MutableLiveData<Pair<Integer, BaseListResponse<FeedItem, FeedExtra>>> dataLiveData;
    /**
     * Type 0 polls on a timer and fetches without checking for an earlier fetch. Any other type
     * fetches once per INIT and skips while an earlier fetch is still live.
     */
    public final int entranceType;
    /**
     * Set by the first INIT call that passes every check. Until then, any RESUME call returns
     * early.
     */
    public boolean initialFetchDone;
    public WeakReference<RxDisposable> feedDisposable;
    public WeakReference<RxDisposable> pollingDisposable;
    /**
     * Cleared by refreshCachedData and read by shouldRequestLocation.
     */
    public boolean pollingStarted;

    /**
     * observeForever ignores lifecycles, so every observer added here must later go through
     * removeObserver. Otherwise it keeps receiving values and stays referenced.
     */
    @Override
    public void addObserver(final Observer<Pair<Integer, BaseListResponse<FeedItem, FeedExtra>>> observer) {
        this.dataLiveData.observeForever(observer);
    }

    /**
     * Asks for a banner only when FeedBannerCache.bannerEnabled is false and the setting allows
     * banners. Asks for nearby items only when the setting allows them and the host context has
     * location permission. With neither, it passes false to the callback at once and returns null.
     */
    @Override
    public Disposable8 fetchNearbyFeed(final int n, final Function1 function1) {
        final boolean bannerEnabled = FeedBannerCache.bannerEnabled;
        boolean b3 = false;
        final boolean b = !bannerEnabled && LiveSkylightNearByEntranceSetting.enableBanner();
        final Context context = ServiceLocator26.getService(IHostAppContext.class).context();
        if (context != null && LiveSkylightNearByEntranceSetting.enableNearby()
                && ServiceLocator26.getService(IHostAppContext.class).isLocationPermissionGranted(context)) {
            b3 = true;
        }
        if (b || b3) {
            // For example, with a banner wanted and no permission, the parameters are
            // need_nearby_banner=true and skip_nearby_feed=true. The LinkedHashMap keeps them in
            // insertion order.
            final HashMap hashMap = new LinkedHashMap();
            hashMap.put("need_nearby_banner", String.valueOf(b));
            hashMap.put("skip_nearby_feed", String.valueOf(!b3));
            // The request runs on the IO scheduler and results arrive on the main thread. Each
            // consumer holds the code, this manager, the callback and the banner flag. The first
            // handles the response and the second handles the error, told apart by the last
            // argument 1 or 2.
            return (Disposable8) ((FeedApi)ServiceLocator12.getInstance().getService(FeedApi.class)).feed("/webcast/feed/", 0L, "alrelin_nearby_refresh", hashMap).attachCallback(new CallbackAdapter(function1)).subscribeOn(IoScheduler2.io()).observeOn(MainScheduler.mainThread()).subscribe(new FeedRequestConsumer(n, this, function1, b, 1), new FeedRequestConsumer(n, this, function1, b, 2));
        }
        // A null callback is allowed, as startPolling passes one.
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        return null;
    }

    /**
     * Returns the response half of the current pair, or null when nothing is set or the value was
     * cleared.
     */
    @Override
    public BaseListResponse<FeedItem, FeedExtra> getCurrentResponse() {
        final Pair pair = (Pair)this.dataLiveData.getValue();
        BaseListResponse second;
        if (pair != null) {
            second = (BaseListResponse)pair.getSecond();
        }
        else {
            second = null;
        }
        return second;
    }

    /**
     * Sets null first so observers see the reset, then republishes any cached banner response
     * under code 1. LiveData.setValue requires the main thread, so callers must be on it.
     */
    @Override
    public void refreshCachedData() {
        this.dataLiveData.setValue(null);
        final BaseListResponse applyBannerCache = FeedBannerCache.applyBannerCache(null);
        if (applyBannerCache != null) {
            this.dataLiveData.setValue(new Pair<>(1, applyBannerCache));
        }
        this.pollingStarted = false;
    }

    @Override
    public void removeObserver(final Observer<Pair<Integer, BaseListResponse<FeedItem, FeedExtra>>> observer) {
        this.dataLiveData.removeObserver(observer);
    }

    /**
     * Returns true when polling has started and the current response holds at least one item.
     * Otherwise it returns true only when banners are marked enabled and the activity lacks
     * location permission.
     */
    @Override
    public boolean shouldRequestLocation(final HostActivity hostActivity) {
        if (this.pollingStarted) {
            final Pair pair = (Pair)this.dataLiveData.getValue();
            if (pair != null) {
                final BaseListResponse baseListResponse = (BaseListResponse)pair.getSecond();
                if (baseListResponse != null) {
                    final List data = baseListResponse.data;
                    if (data != null && LiveUtilsKt.isNotEmptyCollection(data)) {
                        return true;
                    }
                }
            }
        }
        return FeedBannerCache.bannerEnabled && !ServiceLocator26.getService(IHostAppContext.class).isLocationPermissionGranted(hostActivity);
    }

    @Override
    public void startPolling(final Context context, final SkylightInitState skylightInitState, final String s, final String s2, final boolean b) {
        Logger26.info("NearbyDataManager", "startPollingNearbyData start + " + this.hashCode());
        // INIT resets the data to the cache before any check. A RESUME that comes before a
        // successful INIT does nothing.
        if (skylightInitState == SkylightInitState.INIT) {
            this.refreshCachedData();
        }
        else if (skylightInitState == SkylightInitState.RESUME && !this.initialFetchDone) {
            return;
        }
        if (context == null) {
            return;
        }
        if (!LiveSkylightNearByEntranceSetting.entranceEnable()) {
            return;
        }
        // Stops when the two strings do not match a nearby entrance or when the caller passes true
        // for the flag.
        if (!LiveInfeedSkylightEntranceSetting.matchNearbyEntrance(s, s2) || b) {
            return;
        }
        // For example, entrance type 1 with banners enabled continues without permission. Any
        // other case without permission logs and stops.
        if (this.checkLocation) {
            final boolean locationPermissionGranted = ServiceLocator26.getService(IHostAppContext.class).isLocationPermissionGranted(context);
            if ((this.entranceType != 1 || !LiveSkylightNearByEntranceSetting.enableBanner()) && !locationPermissionGranted) {
                Logger26.info("NearbyDataManager", "startPollingNearbyData gps permission denied + " + this.hashCode());
                return;
            }
        }
        // This is set only after every check passes, so RESUME works only after an INIT that
        // really started.
        if (skylightInitState == SkylightInitState.INIT) {
            this.initialFetchDone = true;
        }
        // A live timer means polling is already running, and returning here keeps a second timer
        // from being created.
        final WeakReference<RxDisposable> pollingDisposable = this.pollingDisposable;
        if (pollingDisposable != null) {
            final RxDisposable disposable = pollingDisposable.get();
            if (disposable != null && !disposable.isDisposed()) {
                return;
            }
        }
        final long dataUpdateTime = LiveSkylightNearByEntranceSetting.dataUpdateTime();
        Logger26.info("NearbyDataManager", "startPollingNearbyData success + " + this.hashCode());
        final WeakReference<RxDisposable> pollingDisposable2 = this.pollingDisposable;
        if (pollingDisposable2 != null) {
            final RxDisposable disposable2 = pollingDisposable2.get();
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
        // Only entrance type 0 gets a timer, ticking every dataUpdateTime seconds on the main
        // thread. Its errors go to a shared handler.
        if (this.entranceType == 0) {
            final RxDisposable intervalDisposable = Observable4.interval(dataUpdateTime, TimeUnit.SECONDS).observeOn(MainScheduler.mainThread()).subscribe(new ActionConsumer4(this, 365), RxConsumers.ON_ERROR);
            this.pollingDisposable = new WeakReference<RxDisposable>(intervalDisposable);
        }
        // The initial fetch uses code 3. If fetchNearbyFeed returns null, the weak reference holds
        // null, so the next INIT treats the fetch as absent.
        if (skylightInitState == SkylightInitState.INIT) {
            if (this.entranceType == 0) {
                this.fetchNearbyFeed(3, null);
            }
            else {
                final WeakReference<RxDisposable> feedDisposable2 = this.feedDisposable;
                if (feedDisposable2 != null) {
                    final RxDisposable d2 = feedDisposable2.get();
                    if (d2 != null && !d2.isDisposed()) {
                        return;
                    }
                }
                final WeakReference<RxDisposable> feedDisposable3 = this.feedDisposable;
                if (feedDisposable3 != null) {
                    final RxDisposable d3 = feedDisposable3.get();
                    if (d3 != null) {
                        d3.dispose();
                    }
                }
                this.feedDisposable = new WeakReference<RxDisposable>(this.fetchNearbyFeed(3, null));
            }
        }
    }

    /**
     * The string only appears in the log. A second call finds both references null and only logs.
     */
    @Override
    public void stopPolling(final String s) {
        Logger26.info("NearbyDataManager", "stopPollingNearbyData " + s + " + " + this.hashCode());
        final WeakReference<RxDisposable> pollingDisposable = this.pollingDisposable;
        if (pollingDisposable != null) {
            final RxDisposable disposable = pollingDisposable.get();
            if (disposable != null) {
                disposable.dispose();
            }
        }
        this.pollingDisposable = null;
        final WeakReference<RxDisposable> feedDisposable = this.feedDisposable;
        if (feedDisposable != null) {
            final RxDisposable disposable2 = feedDisposable.get();
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
        this.feedDisposable = null;
    }

    /**
     * Seeds the LiveData with any cached banner response under code 1, so later observers receive
     * it as soon as they are added. Because setValue is used, construction must happen on the main
     * thread.
     */
    public NearbyDataManager(final int entranceType, final boolean checkLocation) {
        this.entranceType = entranceType;
        this.checkLocation = checkLocation;
        this.dataLiveData = new MutableLiveData<>();
        final BaseListResponse applyBannerCache = FeedBannerCache.applyBannerCache(null);
        if (applyBannerCache != null) {
            this.dataLiveData.setValue(new Pair<>(1, applyBannerCache));
        }
    }
}
