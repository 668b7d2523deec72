/*
 * Exposes read-only level data as getters: five ImageModel images, seven long values covering
 * scores and times, and the int level itself, with no behavior or setters.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public interface AnchorLevel2 {
    ImageModel getLevelBackground();

    ImageModel getLevelBadge();

    long getLevelExpireTime();

    ImageModel getLevelIcon();

    ImageModel getLevelIconNight();

    long getLevelMaxScore();

    long getLevelMinScore();

    long getLevelNextScore();

    long getLevelScore();

    long getLevelStartTime();

    long getLevelEndTime();

    long getLevelUpdateTime();

    int getLevel();
}
