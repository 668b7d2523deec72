/*
 * Holds the mutable timestamps, error codes and flags of one go-live attempt. GoLiveEventLogger
 * reads it from the global data channel, and the stage mappers turn it into event parameters.
 * Timestamps are compared with zero to tell unset from set. The logged flags keep each event from
 * being sent more than once for the same record.
 */
package app.ui;

import com.google.gson.n;

public final class GoLiveEventData {
    public long startTime;
    public boolean pushStreamLogged;
    public long firstFrameTime;
    public int firstFrameErrorCode;
    public long blackScreenBeforeFirstFrame;
    /**
     * Both strings start empty rather than null so the length checks in the logger and the mappers
     * work before a value is assigned.
     */
    public String liveType = "";
    public String roomId = "";
    public int baseResumeScene;
    public boolean isTryMode;
    public boolean isSmoothGoLive;
    public int errorType;
    /**
     * When positive, replaces startTime as the reference point for every duration computed by the
     * logger.
     */
    public long createRoomBase;
    public long createRoomEnd;
    public int createRoomErrorCode;
    public long liveCoreInitBegin;
    public long liveCoreInitEnd;
    public int liveCoreInitErrorCode;
    public long rtmpConnectEnd;
    public int rtmpConnectErrorCode;
    public long pingAnchorEnd;
    public int pingAnchorErrorCode;
    public boolean streamLoggedFlag;
    public long interactionLayerEnd;
    public long componentLoadingEnd;
    public long componentLoadCompletedEnd;
    public long rootFragmentOnCreate;
    public long rootFragmentOnResume;
    public long broadcastFragmentOnCreate;
    public long broadcastFragmentOnResume;
    public long interactionFragmentOnCreate;
    public long interactionFragmentOnResume;
    public boolean liveCoreStreamLogged;
    public final n interceptorCostTime = new n();
    public boolean interactionLogged;
    public boolean skipLogging;

    public final int getResumeScene() {
        // Global flags override the stored scene: 3 wins over 4, and baseResumeScene is used only
        // when both flags are false.
        if (ServiceLocator24.resumeSceneThree) {
            return 3;
        }
        if (ServiceLocator24.resumeSceneFour) {
            return 4;
        }
        return baseResumeScene;
    }
}
