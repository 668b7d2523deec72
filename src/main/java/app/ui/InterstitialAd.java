/*
 * Serializable contract for an ad session: started from option maps or a cache key, paused,
 * resumed, exited, moved on with watchNext and closed out with taskCompleted and its finish info.
 * It also carries the ad ID and the video duration and position through getters and setters; start
 * may throw JSONException.
 */
package app.ui;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;

public interface InterstitialAd extends Serializable {
    void exit(boolean z);

    java.lang.String getAdID();

    SceneType4 getSceneType();

    long getVideoDuration();

    long getVideoPosition();

    boolean isInterstitialAd();

    void onHandleTapFinished(java.lang.String str);

    void pause();

    void reportSuccess();

    void resume();

    void setAdID(java.lang.String str);

    void setVideoDuration(long j);

    void setVideoPosition(long j);

    void start(boolean z, HashMap<java.lang.String, Object> hashMap, HashMap<java.lang.String, java.lang.String> hashMap2, HashMap<java.lang.String, Object> hashMap3) throws JSONException;

    void startByCacheKey(Context context, java.lang.String str);

    void taskCompleted(boolean z, HashMap<java.lang.String, Object> hashMap, GmtRewardFinishInfo gmtRewardFinishInfo);

    void watchNext(HashMap<java.lang.String, Object> hashMap, HashMap<java.lang.String, java.lang.String> hashMap2, HashMap<java.lang.String, Object> hashMap3);
}
