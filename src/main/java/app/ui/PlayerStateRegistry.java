/*
 * Keeps two integer-keyed callback maps. For a clip, state callbacks run when it has a pending
 * state, and render callbacks run when its render version differs from the config's. Both methods
 * always return false.
 */
package app.ui;

import java.util.HashMap;

/**
 * 播放器状态注册表。
 * <p>
 * 维护状态同步与渲染同步两组回调，在条目状态或渲染版本变化时依次触发，
 * 直到某个回调返回 true。
 */
public final class PlayerStateRegistry {
    public final HashMap<Integer, StateCallback6> stateCallbacks = new HashMap<Integer, StateCallback6>();
    public final HashMap<Integer, RenderCallback> renderCallbacks = new HashMap<Integer, RenderCallback>();

    public final boolean flushStates(ClipData2 clipData, DanmakuConfig config) {
        if (clipData == null || clipData.pendingState == 0) {
            return false;
        }
        // HashMap order is not specified, so which callbacks run before one returns true is not
        // fixed.
        for (StateCallback6 callback : stateCallbacks.values()) {
            if (callback.tick()) {
                break;
            }
        }
        // Clearing after the loop means each pending state is flushed once.
        clipData.pendingState = 0;
        return false;
    }

    public final boolean syncState(ClipData2 clipData, int index, long time, DanmakuConfig config) {
        if (clipData != null) {
            if (clipData.pendingState != 0) {
                flushStates(clipData, config);
            }
            if (clipData.renderVersion != config.renderState.version) {
                for (RenderCallback renderCallback : renderCallbacks.values()) {
                    if (renderCallback.tick()) {
                        break;
                    }
                }
                // Recording the version stops the render callbacks from running again until the
                // config version changes.
                clipData.renderVersion = config.renderState.version;
            }
        }
        return false;
    }

}
