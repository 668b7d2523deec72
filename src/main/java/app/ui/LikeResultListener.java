package app.ui;

import com.bytedance.android.livesdk.like.LikeHelper;

/**
 * Callbacks for like animation updates, helper readiness and the final result.
 */
public interface LikeResultListener {

    void onLikeAnimationUpdate(BarrageController barrage, int x, int y, float fracX, float fracY, float scaleX, float scaleY);

    void onLikeHelperReady(LikeHelper likeHelper, int animProgress);

    void onResult(String result);

    String getLikeSource();
}
