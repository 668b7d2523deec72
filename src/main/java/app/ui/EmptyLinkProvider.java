/*
 * Singleton no-op implementation of the link-mic state provider that answers as if no link-mic
 * session exists. Most queries return zero, false or null, and adding a watermark task does
 * nothing. Only getRenderMode, getLinkUserState, isRenderEnabled and isMixStreamEnabled return
 * something else.
 */
package app.ui;

import android.graphics.RectF;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import alrelin.linkmic.common.LinkUserState;
import alrelin.linkmic.common.PosIdentity;

public final class EmptyLinkProvider implements LinkMicStateProvider2 {
    /**
     * Shared instance; the class holds no state, so one object serves all callers.
     */
    public static final EmptyLinkProvider INSTANCE = new EmptyLinkProvider();

    @Override
    public final int getUserPositionIndex(String userId) {
        return 0;
    }

    @Override
    public final boolean isUserMuted(String userId) {
        return false;
    }

    @Override
    public final boolean isInLinkMic() {
        return false;
    }

    @Override
    public final boolean isUserCameraOff(String userId) {
        return false;
    }

    @Override
    public final boolean isAudioOnly() {
        return false;
    }

    /**
     * Returns null rather than the input rect, so callers receive no mapped area.
     */
    @Override
    public final RectF mapCanvasRect(RectF coordinates, long timeStamp, long duration) {

        return null;
    }

    @Override
    public final boolean isLandscape() {
        return false;
    }

    /**
     * Accepts the task and drops it; nothing is queued or run.
     */
    @Override
    public final void addWaterMarkFixTask(WaterMarkFixTask task) {

    }

    @Override
    public final double getUserVolume(String userId) {

        return 0.0;
    }

    @Override
    public final RenderMode2 getRenderMode() {

        // Fit mode is the one fixed render mode reported.
        return RenderMode2.RENDER_FIT;
    }

    @Override
    public final int getUserLayoutIndex(String userId) {

        return 0;
    }

    /**
     * Like mapCanvasRect, screen mapping yields null.
     */
    @Override
    public final RectF mapScreenRect(RectF coordinates, long timeStamp, long duration) {

        return null;
    }

    @Override
    public final boolean isUserOnline(String userId) {

        return false;
    }

    @Override
    public final boolean isUserSpeaking(String userId) {

        return false;
    }

    @Override
    public final ImageModel getUserAvatar(String userId) {

        return null;
    }

    @Override
    public final boolean updateUserRegion(Layout layout, String userId, RectF rect) {

        return false;
    }

    /**
     * Ignores every parameter and returns null, so no mix-stream JSON is produced.
     */
    @Override
    public final JSONObject buildMixStreamParams(ColorConfig2 colorConfig, List<? extends MixRegion> regions, int width, int height,
                               Map<String, Integer> positionMap, Layout layout, String userId, Map<String, String> sourceMap,
                               String audioUrl, LinkMicStateProvider2 callback, Map<String, Map<String, Object>> effectsMap,
                               List<String> fallbackList, float volume, long timestamp, int bitrate,
                               HashMap<String, Map<String, JSONObject>> additionalEffects, Map<String, OnLineMicInfo> onlineMap,
                               List<PosIdentity> identityList) {

        return null;
    }

    /**
     * No visible rect is computed; the base coordinates are ignored.
     */
    @Override
    public final RectF getVisibleRect(RectF baseCoordinates) {

        return null;
    }

    @Override
    public final boolean isUserLinked(String userId) {

        return false;
    }

    /**
     * Builds a fresh default state object on every call instead of returning null.
     */
    @Override
    public final LinkUserState getLinkUserState(String userId) {

        return new LinkUserState();
    }

    /**
     * Returns null, not an empty list.
     */
    @Override
    public final List<PosIdentity> getPosIdentities() {

        return null;
    }

    /**
     * Rendering reports as enabled even though no user is linked.
     */
    @Override
    public final boolean isRenderEnabled() {

        return true;
    }

    /**
     * Mix streaming also reports as enabled.
     */
    @Override
    public final boolean isMixStreamEnabled() {

        return true;
    }

    @Override
    public final int getUserRole(String userId) {

        return 0;
    }

    @Override
    public final long getUserJoinTime(String userId) {

        return 0L;
    }

    @Override
    public final double getUserAspectRatio(Layout layout, String userId) {

        return 0.0;
    }

    @Override
    public final boolean isRegionChanged(String roomId, String layoutId, String userId, RectF rect) {

        return false;
    }

    @Override
    public final ImageModel getUserBackground(String userId, boolean isEmpty) {

        return null;
    }

    /**
     * Zero linked users, in line with isInLinkMic returning false.
     */
    @Override
    public final int getLinkedUserCount() {

        return 0;
    }
}
