/*
 * Reacts to a load-finished signal in one of two ways chosen by switchIndex, casting source and
 * holder to whatever that branch expects. In branch 0, a finished lottie load fills a ranking
 * animation. It attaches a composition listener, supplies rank, nickname and score text through a
 * text delegate, sets a font delegate and flags the component as loaded. In branch 1, a match
 * start animation is closed on failure, and a cache-hit tracking event is then sent with the
 * cached count, the optimize switch and the current scene.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchQualityOptimizeSetting;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import alrelin.api.anchor_data.FinishEncourageUserInfo;

public class AnimationLoadCallback implements FinishCallback6 {

    /**
     * Receives the branch's state changes: a FinishEncourageRankingComponent in branch 0 and a
     * MatchStartAnimation in branch 1.
     */
    public Object holder;
    /**
     * The loaded LottieAnimationView in branch 0, or an IntHolder whose element is the cache count
     * in branch 1.
     */
    public Object source;
    /**
     * Selects the branch in onFinish; any value other than 0 or 1 makes onFinish do nothing.
     */
    public final int switchIndex;

    public AnimationLoadCallback(Object source, Object holder, int switchIndex) {
        this.switchIndex = switchIndex;
        this.holder = holder;
        this.source = source;
    }

    @Override
    public void onFinish(boolean success) {
        switch (switchIndex) {
            case 0:
                // On failure the component is marked not loaded and no listener, text or font is
                // set up.
                if (!success) {
                    ((FinishEncourageRankingComponent)holder).isLoaded = false;
                    Logger26.warn("WeakContainerComponent", "Failed to load LOP weak container lottie");
                    return;
                }
                ((LottieAnimationView)source).addLottieOnCompositionLoadedListener(new RankingCompositionLoadedListener((LottieAnimationView)source, (FinishEncourageRankingComponent)holder));
                FinishEncourageRankingComponent component = ((FinishEncourageRankingComponent)holder);
                LottieAnimationView lottieView = ((LottieAnimationView)source);
                // Each text value falls back when finishRanking is null: rank becomes "0", score
                // becomes "0", and the nickname ends up as the dash below.
                String rank = "0";
                if (component.finishRanking != null) {
                    rank = String.valueOf(component.finishRanking.rank);
                }
                String userNickName = "";
                if (component.finishRanking != null) {
                    FinishEncourageUserInfo userInfo = component.finishRanking.userInfo;
                    if (userInfo != null && userInfo.userNickName != null) {
                        userNickName = userInfo.userNickName;
                    }
                }
                // 昵称为空白时显示破折号
                if (StringsKt.isBlank(userNickName)) {
                    userNickName = "\u2014";
                }
                String score = String.valueOf(component.finishRanking != null ? component.finishRanking.score : 0);
                RankingTextDelegate textDelegate = new RankingTextDelegate(lottieView, rank, userNickName, score);
                lottieView.setTextDelegate(textDelegate);
                try {
                    View rootView = component.view;
                    // A font delegate is installed only when the component's root view and its
                    // context both exist; otherwise null is passed. An exception here is only
                    // logged, so the loaded flag below is still set.
                    lottieView.setFontAssetDelegate(rootView != null && rootView.getContext() != null ? new ContextFontAssetDelegate() : null);
                } catch (Exception e) {
                    ViewUtils5.logError(e);
                }
                ((FinishEncourageRankingComponent)holder).isLoaded = true;
                break;
            case 1:
                // No return follows the failure handling, so the cache-hit event below is tracked
                // whether or not loading succeeded.
                if (!success) {
                    MatchEventLogger.logEvent("match_in_progress");
                    ((MatchStartAnimation)holder).finishShow();
                }
                MatchTracker mt = MatchTracker.INSTANCE;
                int count = ((IntHolder)source).element;
                JSONObject params = new JSONObject();
                JSONObject extra = new JSONObject();
                JsonHelper.putInt(count, "cache_count", extra);
                JsonHelper.putInt(0, "user_lottie", extra);
                JsonHelper.putInt(LiveMatchQualityOptimizeSetting.INSTANCE.getValue(), "optimize_switch", extra);
                String scene = (String) DataChannelGlobal.INSTANCE.getValue(DefaultStringChannelA.class);
                JsonHelper.putString("scene", scene != null ? scene : "unknown", extra);
                // params stays empty, and every tracked value goes into extra.
                MatchTracker.trackEvent(mt, "start_animation_avatar_cache_hit", params, extra, null, true, null, 40);
                break;
        }
    }
}
