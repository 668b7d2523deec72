/*
 * Contract a reward ad host fulfils for the reward ad container. It exposes current and next ad
 * models, loop counts per cid, state and config, and answers the inherited listener callbacks for
 * tracking, routing, requests and playback. Other code reaches it through the container's adHost
 * field, which may be null, so HostModelProvider and BackgroundSwitchListener check it before each
 * call.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.k;
import com.ss.android.ugc.aweme.rich.reward.GmtRewardAdModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Because the interface extends Serializable, a serialized implementation needs serializable
 * non-transient fields, or Java throws NotSerializableException.
 */
public interface RewardAdHost extends Serializable, RewardAdListener2, AdEventListener2 {

    void unregisterStateChangeListener(StateChangeListener3 listener);

    void registerStateChangeListener(StateChangeListener3 listener);

    View getInteractContainerView(String adId);

    @Override
    void onAdSelected(Object data);

    boolean switchNextAdByCid(String nextCid, Function1<? super Boolean, Unit> callback);

    /**
     * The getter returns an int while the setter takes a RewardAdDataStatus, so callers compare
     * the result as a plain int rather than as a RewardAdDataStatus value.
     */
    int getRewardAdDataStatus();

    void setRewardAdDataStatus(RewardAdDataStatus status);

    boolean markCurrentAdShowIfNeeded();

    @Override
    void updateBubbleTip(String tip);

    void increaseCurrentAdLoopTimes();

    /**
     * Loop counts are kept per cid alongside the current ad's own count from
     * increaseCurrentAdLoopTimes and getCurrentAdLoopTimes.
     */
    void increaseLoopTimesForCid(String cid);

    int getCurrentAdLoopTimes();

    int getLoopTimesForCid(String cid);

    void registerAdContainerDelegate(AdContainerDelegate delegate);

    void unregisterAdContainerDelegate();

    Map<String, Object> getCarouselAdExtraParams();

    void reset();

    /**
     * BackgroundSwitchListener reads this when the app goes to the background: true makes it pause
     * the ad and resume it on return, while false skips both steps.
     */
    boolean getCurrentRewardResume();

    @Override
    Object getHybridConfig(Object model, Context context);

    void addOverlayViewIfNeed(String id, boolean show);

    boolean getRewardAdHasShow();

    /**
     * May return any object; HostModelProvider passes it on unchanged, and AdVideoInfoProvider
     * treats anything other than an Aweme, including null, as having no video or raw ad.
     */
    public Object getHostModel();

    ViewGroup getBottomInteractView();

    @Override
    void addVideoWaterMarker(Object model, ViewGroup parent);

    void notifyBusinessUpdateBubbleTip();

    boolean switchNextAdByOneToN();

    Object searchHostModelByCid(String cid);

    Object getNextHostModel();

    GmtRewardAdModel getRewardAdModel();

    GmtRewardAdModel getNextRewardAdModel();

    List<Object> getPreviousHostModels();

    @Override
    Object parsingHostModel(k construct);

    HashMap<String, Object> getCustomAdExtraDataParams();

    boolean shouldDirectOpenLandingPage();

    TerminalStateBase getState();

    void updateState(TerminalStateBase state);

    Long getInterstitialCloseDuration();

    GmtRewardAdConfig getAdConfig();

    @Override
    RewardCardView getRewardAnoleModule(Context context, RewardAdHost host, ViewGroup parent, RewardAdView adView, PlayTaskScheduler scheduler);

    @Override
    void didExit(ExitInfo info);

    @Override
    void distributeRewards();

    @Override
    void exit();

    @Override
    VideoPlayer5 getCustomAdVideo();

    @Override
    GpMiniCardManager getGpMiniCardManager();

    @Override
    Gson getGson();

    @Override
    RewardRenderer getHostUtils();

    @Override
    LandingPageManager getLandingPageManager();

    @Override
    void handleTap(Context context, Map<TapParamKey, ? extends Object> params, Object model);

    @Override
    void incentiveAdPreloadData(Object data);

    @Override
    void jumpRoute(Context context, RouteRequest route, Object model);

    @Override
    void loadDataSuccess(List<Object> models);

    @Override
    void onRewardAdDataReady();

    /**
     * BackgroundSwitchListener calls this and onRewardAdResume with a null reason, so
     * implementations need to accept null here.
     */
    @Override
    void onRewardAdPause(Integer reason);

    @Override
    void onRewardAdResume(Integer reason);

    @Override
    void onRewardAdShow(Integer reason);

    @Override
    void onRewardCountdownFinished();

    @Override
    void report(Context context, Object model);

    @Override
    void request(RequestMethod method, String url, Map<String, String> headers, Map<String, String> params, Function1<? super RequestResult, Unit> callback);

    @Override
    void showToast(Context context);

    @Override
    void skipRewardAdWatchDuration(int duration);

    @Override
    void track3rdPartyURL(TrackUrlInfo info, Object model);

    @Override
    void trackEvent(AdTrackEvent event, Object model);

    @Override
    void trackEventFromJSB(AdTrackEvent event, Object model);

    @Override
    void trackOMSDK(OmSdkEvent event, Object data, Context context);

    @Override
    void trackUserEvent(String event, JSONObject params);

    void videoPlayFailed();

    @Override
    void videoPlayStateDidChange(VideoPlayState state, int code);

    @Override
    void viewDidLoad(ViewGroup container, Fragment fragment);

    @Override
    void willExit(Context context);
}
