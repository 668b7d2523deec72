/*
 * Holds the current user's podcast permission data and the live permission flag derived from it.
 * Data arrives either from getApiData, whose doOnNext step writes each response to a file cache,
 * or from the coroutine launched by requestPodcastData. memoryCache keeps the data per user id.
 * fetchPermissionFromCache resolves the flag from memory and then from the file, without any
 * request. applyPodcastPermissions sets the flag and publishes the detail, try mode, apply and
 * anchor permissions to DataChannelGlobal, clearing any section that is missing. When the network
 * turns strong, the instance unregisters itself and prefetches.
 */
package app.ui;

import Y.AfS7S1100100_26;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.aweme.experiment.LivePodcastHotStartPreRequestSetting;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.api.ILivePermissionApi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import webcast.api.room.AnchorLevelPermission;
import webcast.api.room.LivePermissionApply;
import webcast.api.room.LivePodcastResponse;
import webcast.api.room.LivePodcastResponse.ResponseData;
import webcast.api.room.LiveScenario;
import webcast.api.room.TryMode;

public final class LivePodcastDataManager implements NetworkChangeObserver2 {
    /**
     * The single instance; it is also the network observer that NetworkStrongRemover removes.
     */
    public static final LivePodcastDataManager INSTANCE = new LivePodcastDataManager();

    // Podcast data cached in memory per user id
    public static final Map<Long, ResponseData> memoryCache = new LinkedHashMap<Long, ResponseData>();

    /**
     * Three states: null means not yet resolved and lets fetchPermissionFromCache run. TRUE means
     * video or screenshot live is enabled. FALSE covers every other case, including no cached
     * data.
     */
    public static Boolean livePermission = null;

    @Override
    public final void onNetworkStrengthChanged(ReferenceStrength strong) {
        // Only a STRONG change acts. After 100 ms, NetworkStrongRemover unregisters this observer
        // and prefetches with source network_strong; weaker changes do nothing.
        if (strong == ReferenceStrength.STRONG) {
            EmptyResult9.INSTANCE.delay(100L, TimeUnit.MILLISECONDS)
                    .andThen(NetworkStrongRemover.INSTANCE)
                    .subscribe();
        }
    }

    public static void fetchPermissionFromCache() {
        IUserService service;
        ResponseData data;
        // Returns at once if the flag is already set or no user service exists, so a flag already
        // set by applyPodcastPermissions is never overwritten here.
        if (livePermission != null || (service = (IUserService) ServiceManager.get().getService(IUserService.class)) == null) {
            return;
        }
        LivePodcastDataManager manager = INSTANCE;
        manager.getClass();
        data = getMemoryCacheData(service);
        Logger26.info("LivePodcastDataManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchPermissionFromCache, memoryCacheData = ").append(data)));
        // On a memory miss the file cache is read and, if valid, copied into memory for this user.
        // When neither cache has data, the flag becomes FALSE.
        if (data == null) {
            data = getFileCacheData();
            if (data != null) {
                storeMemoryCacheData(data);
            }
            Logger26.info("LivePodcastDataManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchPermissionFromCache, fileCacheData = ").append(data)));
            if (data == null) {
                livePermission = Boolean.FALSE;
                return;
            }
        }
        Boolean bool = null;
        LiveScenario scenario1 = data.liveScenario;
        // Either flag grants permission. For example, video false and screenshot true gives TRUE,
        // while both false gives FALSE.
        if (!LiveUtilsKt.isTrue(scenario1 != null ? Boolean.valueOf(scenario1.enableLiveVideo) : bool)) {
            LiveScenario scenario2 = data.liveScenario;
            if (!LiveUtilsKt.isTrue(scenario2 != null ? Boolean.valueOf(scenario2.enableLiveScreenshot) : bool)) {
                livePermission = Boolean.FALSE;
                return;
            }
        }
        Logger26.info("LivePodcastDataManager", "fetchPermissionFromCache, hasLivePermission = true");
        livePermission = Boolean.TRUE;
    }

    /**
     * Keeps the live_podcast_response file only while canBeLivePodcast is true. A null response,
     * null data or a false flag removes the file, so a negative answer also clears an older
     * positive entry.
     */
    public static void storeFileCacheData(ApiResponse response) {
        String str = "live_podcast_response";
        ResponseData data;
        boolean bl;
        Logger26.info("LivePodcastDataManager", "storeFileCacheData");
        data = null;
        if (response != null) {
            data = (ResponseData) response.data;
        }
        bl = false;
        if (data != null && data.canBeLivePodcast) {
            bl = true;
        }
        if (bl) {
            FileUtils2.writeCache(data, str);
        } else {
            FileUtils2.removeCache(str);
        }
    }

    /**
     * Stores the data under the current user id parsed as a long, replacing any earlier entry for
     * that user. A missing service, a null id or a non-numeric id drops the data without error.
     */
    public static void storeMemoryCacheData(ResponseData data) {
        Logger26.info("LivePodcastDataManager", "storeMemoryCacheData");
        IUserService service = (IUserService) ServiceManager.get().getService(IUserService.class);
        if (service == null) return;
        String currentUserId = service.getCurrentUserID();
        if (currentUserId == null) return;
        Long currentUserIdLong = NumberParsingJvm.toLongOrNull(currentUserId);
        if (currentUserIdLong == null) return;
        long currentUserIdValue = currentUserIdLong.longValue();
        memoryCache.put(currentUserIdValue, data);
    }

    public static void getApiData(String eventName, Function1 function) {
        // Start time taken before the request so the two subscribers can receive it alongside the
        // callback and event name.
        long startTime = SystemClock.elapsedRealtime();

        ServiceLocator12 locator = ServiceLocator12.getInstance();
        locator.getClass();
        Object livePermissionApi = ServiceLocator12.getService(ILivePermissionApi.class);
        ILivePermissionApi api = (ILivePermissionApi) livePermissionApi;

        // The file cache write in doOnNext runs before results are moved to the main scheduler, so
        // it happens off the main thread whenever the source emits there.
        api.getLivePodCast(0)
                .doOnNext(ApiDataConsumer.instance)
                .observeOn(MainScheduler.getScheduler())
                .subscribe(
                        new AfS7S1100100_26(startTime, function, eventName, 0),
                        new AfS7S1100100_26(startTime, function, eventName, 1)
                );
    }

    /**
     * Launches LivePodcastRequestCoroutine on the IO dispatcher in an empty scope and returns at
     * once; the callback runs later from within that coroutine's work.
     */
    public static final void requestPodcastData(String eventName, Function1<? super ResponseData, Unit> function) {
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.ioDispatcher, null, new LivePodcastRequestCoroutine(eventName, null, function), 2);
    }

    public static final void prefetchPodcastData(String str) {
        IUserService service = (IUserService) ServiceManager.get().getService(IUserService.class);
        if (service != null) {
            // When a user service exists, the pre-request coroutine is launched before the login
            // and follower checks, so it starts even for users who stop here.
            LifecycleLauncher.launch(EmptyCoroutineScope.INSTANCE, new LivePodcastPreRequestCoroutine(null));
            // Only logged-in users with at least 50 followers go on
            if (!service.isLogin() || service.getCurrentUser().getFollowerCount() < 50) {
                return;
            }
        }
        INSTANCE.getClass();
        // When the hot start pre-request setting is on, PodcastPreRequestObserver is added to the
        // current entry of ActivityStack2 before the request is sent with a null callback.
        if (LivePodcastHotStartPreRequestSetting.INSTANCE.isEnable()) {
            ActivityStack2.getInstance().getCurrent().addObserver(PodcastPreRequestObserver.INSTANCE);
        }
        requestPodcastData(str, null);
    }

    /**
     * Reads the same file first as bare ResponseData and then as a whole LivePodcastResponse, so
     * either stored layout is accepted. Data is returned only when canBeLivePodcast is true;
     * otherwise the result is null.
     */
    public static LivePodcastResponse.ResponseData getFileCacheData() {
        ResponseData data = (ResponseData) FileUtils2.readCache(-1, ResponseData.class, "live_podcast_response");
        if (data != null && data.canBeLivePodcast) {
            return data;
        }
        LivePodcastResponse response = (LivePodcastResponse) FileUtils2.readCache(-1, LivePodcastResponse.class, "live_podcast_response");
        if (response != null) {
            data = response.data;
            if (data != null && data.canBeLivePodcast) {
                return data;
            }
        }
        return null;
    }

    public static LivePodcastResponse.ResponseData getMemoryCacheData(IUserService service) {
        // A user id that does not parse as a long yields null instead of a lookup.
        Long currentUserIdLong = NumberParsingJvm.toLongOrNull(service.getCurrentUserID());
        if (currentUserIdLong != null) {
            long currentUserIdValue = currentUserIdLong.longValue();
            Long currentUserIdLongNonNull = currentUserIdValue;
            return (ResponseData) ((LinkedHashMap) memoryCache).get((Object) currentUserIdLongNonNull);
        }
        return (ResponseData) null;
    }

    /**
     * Records the permissions and invokes the callback before deriving state, so the callback sees
     * the data but not yet the updated flag or channel values. Null data still reaches the
     * callback, leaves livePermission unchanged and clears all four channel keys.
     */
    public static void applyPodcastPermissions(LivePodcastResponse.ResponseData data, Function1 fn) {
        Unit unit;
        int hasRoom;
        boolean enableLiveVideo;
        int liveVideoGroup;
        LivePermissionRecorder.recordLivePermissions(data);
        if (fn != null) {
            fn.invoke(data);
        }
        if (data != null) {
            LiveScenario liveScenario2 = data.liveScenario;
            Boolean valueOf = liveScenario2 != null ? Boolean.valueOf(liveScenario2.enableLiveVideo) : null;
            if (!LiveUtilsKt.isTrue(valueOf)) {
                LiveScenario liveScenario3 = data.liveScenario;
                valueOf = liveScenario3 != null ? Boolean.valueOf(liveScenario3.enableLiveScreenshot) : null;
                if (!LiveUtilsKt.isTrue(valueOf)) {
                    livePermission = Boolean.FALSE;
                } else {
                    livePermission = Boolean.TRUE;
                }
            } else {
                livePermission = Boolean.TRUE;
            }
            // Each optional section either publishes a value under its key or clears that key, so
            // readers never see a section left over from an earlier response.
            LiveScenario liveScenario4 = data.liveScenario;
            if (liveScenario4 != null) {
                DetailLivePermission detailLivePermission = new DetailLivePermission(liveScenario4.enableLiveVideo, liveScenario4.enableLiveScreenshot, liveScenario4.enableLiveThirdParty, liveScenario4.enableLiveStudio, data.showLiveStudio, liveScenario4.enableLiveVoice);
                DataChannelGlobal.LLILLJJLI.fG2(DetailPermissionKey.class, detailLivePermission);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                DataChannelGlobal.LLILLJJLI.eG2(DetailPermissionKey.class);
            }
            // Without tryMode the defaults are hasCreatedRoom 1, video enabled and group 0.
            // PayloadSetting is therefore always set when data is present and is cleared only for
            // null data.
            TryMode tryMode = data.tryMode;
            enableLiveVideo = true;
            if (tryMode != null) {
                hasRoom = tryMode.hasCreatedRoom;
                enableLiveVideo = tryMode.enableLiveVideo;
                liveVideoGroup = tryMode.liveVideoGroup;
            } else {
                hasRoom = 1;
                liveVideoGroup = 0;
            }
            DataChannelGlobal.LLILLJJLI.fG2(PayloadSetting.class, new TryModeExperiment(hasRoom, enableLiveVideo, liveVideoGroup));
            LivePermissionApply livePermissionApply = data.livePermissionApply;
            if (livePermissionApply != null) {
                DataChannelGlobal.LLILLJJLI.fG2(ApplyPermissionKey.class, new ApplyLivePermission(livePermissionApply.enableLiveVideo, livePermissionApply.enableScreenshot, livePermissionApply.enableThirdParty));
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                DataChannelGlobal.LLILLJJLI.eG2(ApplyPermissionKey.class);
            }
            AnchorLevelPermission anchorPermission = data.anchorLevelPermission;
            if (anchorPermission != null) {
                // Copies all fifteen anchor flags, in declaration order, into ModeratorItem2.
                ModeratorItem2 anchorPermission2 = new ModeratorItem2(anchorPermission.beauty, anchorPermission.effects, anchorPermission.share, anchorPermission.moderatorSetting, anchorPermission.commentSetting, anchorPermission.flip, anchorPermission.donationSticker, anchorPermission.liveCenter, anchorPermission.topic, anchorPermission.voiceEffect, anchorPermission.liveIntro, anchorPermission.liveGoal, anchorPermission.promote, anchorPermission.poll, anchorPermission.playTogether);
                DataChannelGlobal.LLILLJJLI.fG2(ModeratorListSection.class, anchorPermission2);
            } else {
                DataChannelGlobal.LLILLJJLI.eG2(ModeratorListSection.class);
            }
        } else {
            DataChannelGlobal.LLILLJJLI.eG2(DetailPermissionKey.class);
            DataChannelGlobal.LLILLJJLI.eG2(PayloadSetting.class);
            DataChannelGlobal.LLILLJJLI.eG2(ApplyPermissionKey.class);
            DataChannelGlobal.LLILLJJLI.eG2(ModeratorListSection.class);
        }
    }

    /**
     * Maps a failure to a numeric code: the HTTP status, the request log's net_error, the server
     * error code, or -106 when no network is available. Other types, or any exception raised while
     * parsing, give null.
     */
    public static Integer getErrorCode(Throwable th) {
        try {
            Integer invoke;
            if (th instanceof HttpStatusException) {
                invoke = Integer.valueOf(((HttpStatusException) th).getStatusCode());
            } else if (th instanceof RequestLogException) {
                RequestLogException requestLogException = (RequestLogException) th;
                String requestLog = requestLogException.getRequestLog();
                invoke = null;
                // An empty log, or a log with no base object, leaves the code null. A base object
                // without net_error falls back to the exception's status code.
                if (requestLog.length() != 0) {
                    // Prefer the net error recorded in the request log
                    JSONObject optJSONObject = new JSONObject(requestLog).optJSONObject("base");
                    if (optJSONObject != null) {
                        invoke = Integer.valueOf(optJSONObject.optInt("net_error", requestLogException.getStatusCode()));
                    }
                }
            } else if (th instanceof ApiServerException) {
                invoke = ((ApiServerException) th).getErrorCode();
            } else if (th instanceof NetworkUnavailableException) {
                invoke = Integer.valueOf(-106);
            } else {
                invoke = null;
            }
            return invoke;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Sends a sampled event carrying the source, the success and can_live ints, the duration and
     * the error code. Each putValue call passes the value first and the key second.
     */
    public static void reportPodcastResult(String str, int success, int canBeLivePodcast, long duration, Integer errorCode) {
        EventLogBuilder createSampledEvent = LiveEventFactory.createSampledEvent("livesdk_broadcast_path_get_live_podcast_response", LiveLogSampleConfigSetting.getSAMPLE_100());
        createSampledEvent.setChannelGlobals();
        createSampledEvent.putValue(str, "source");
        createSampledEvent.putValue(success, "is_success");
        createSampledEvent.putValue(canBeLivePodcast, "can_live");
        createSampledEvent.putValue(duration, "duration");
        createSampledEvent.putValue(errorCode, "error_code");
        createSampledEvent.reportEvent();
    }
}
