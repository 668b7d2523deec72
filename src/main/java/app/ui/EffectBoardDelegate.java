/*
 * Implements BackgroundEffectView for a LiveBackgroundEffectPanel. Each call goes to the
 * EffectBoardHandler stored in the panel's DataChannel under EffectBoardHandlerKey and is skipped
 * when either is missing. Preview and apply also push the slide-gesture flag from IEffectService
 * into the channel and report the effect through AudienceStats. showEffect and saveEffect do
 * nothing, and both position lookups answer -1. On destroy the handler is torn down and the shared
 * EffectBoardCache is cleared, but only when the effect service has a goal-effect helper.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EffectBoardDelegate implements BackgroundEffectView {
    /**
     * The panel's dataChannel is looked up afresh on every call.
     */
    public final LiveBackgroundEffectPanel host;

    public EffectBoardDelegate(LiveBackgroundEffectPanel panel) {
        this.host = panel;
    }

    @Override
    public final void showEffect(LiveEffect effect) {
    }

    @Override
    public final int findPositionIndex(String firstId, String secondId) {
        // Always -1, meaning no position is known to this delegate.
        return -1;
    }

    @Override
    public final void previewEffect(LiveEffect liveEffect) {
        DataChannel channel = this.host.dataChannel;
        if (channel != null) {
            EffectBoardHandler handler = (EffectBoardHandler) channel.cd0(EffectBoardHandlerKey.class);
            if (handler != null) {
                // A preview never selects the effect. A selectable effect only clears whatever the
                // board currently shows.
                if (handler.canSelectEffect(liveEffect)) {
                    handler.clearEffect();
                }
            }
        }
        DataChannel gestureChannel = this.host.dataChannel;
        if (gestureChannel != null) {
            // The flag is pushed regardless of whether a handler was found. getService's result is
            // used without a null check here, unlike in onDestroy.
            gestureChannel.SS0(SlideGestureEffectKey.class, ServiceLocator.getService(IEffectService.class).usingSlideGestureEffect());
        }
        // Empty ids mark that nothing is applied during a preview. The report's true flag pairs
        // with the false sent by applyEffect.
        AudienceStats.setEffectId("");
        AudienceStats.setResourceId("");
        AudienceStats.reportEffect(liveEffect, true);
    }

    @Override
    public final void showBoard(ViewGroup container) {
        DataChannel channel = this.host.dataChannel;
        if (channel != null) {
            EffectBoardHandler handler = (EffectBoardHandler) channel.cd0(EffectBoardHandlerKey.class);
            if (handler != null) {
                handler.showBoardView(container, false);
            }
        }
    }

    @Override
    public final int findPosition(String firstId, String secondId) {
        return -1;
    }

    @Override
    public final void saveEffect(String firstId, String secondId) {
    }

    @Override
    public final void clearEffect(String effectId) {
        DataChannel channel = this.host.dataChannel;
        if (channel != null) {
            EffectBoardHandler handler = (EffectBoardHandler) channel.cd0(EffectBoardHandlerKey.class);
            if (handler != null) {
                // Only records the id on the handler through setEffectId; the handler's own
                // clearEffect is not invoked.
                handler.setEffectId(effectId);
            }
        }
    }

    @Override
    public final void applyEffect(LiveEffect liveEffect) {
        DataChannel channel = this.host.dataChannel;
        if (channel != null) {
            EffectBoardHandler handler = (EffectBoardHandler) channel.cd0(EffectBoardHandlerKey.class);
            if (handler != null) {
                // Selectable effects are selected. Any other effect clears the board, so no stale
                // effect stays after an unsupported one.
                if (handler.canSelectEffect(liveEffect)) {
                    handler.selectEffect(liveEffect);
                } else {
                    handler.clearEffect();
                }
            }
        }
        DataChannel gestureChannel = this.host.dataChannel;
        if (gestureChannel != null) {
            gestureChannel.SS0(SlideGestureEffectKey.class, ServiceLocator.getService(IEffectService.class).usingSlideGestureEffect());
        }
        // Runs whether or not a handler exists, so liveEffect must be non-null. Its id is stored
        // as text together with its resource id.
        String effectId = String.valueOf(liveEffect.getEffectId());
        AudienceStats.setEffectId(effectId);
        AudienceStats.setResourceId(liveEffect.getResourceId());
        AudienceStats.reportEffect(liveEffect, false);
    }

    @Override
    public final void selectEffectById(String effectId) {
        DataChannel channel = this.host.dataChannel;
        if (channel != null) {
            EffectBoardHandler handler = (EffectBoardHandler) channel.cd0(EffectBoardHandlerKey.class);
            if (handler != null) {
                // A null effect means the handler resolves the effect from effectId alone.
                handler.applyEffect(null, effectId);
            }
        }
    }

    @Override
    public final void onDestroy() {
        DataChannel channel = this.host.dataChannel;
        if (channel != null) {
            EffectBoardHandler handler = (EffectBoardHandler) channel.cd0(EffectBoardHandlerKey.class);
            if (handler != null) {
                handler.onDestroy();
            }
        }
        // The cache is cleared only when the service and its goal-effect helper both exist.
        // Otherwise the cached board and view stay set after destroy.
        IEffectService iEffectService = ServiceLocator.getService(IEffectService.class);
        if (iEffectService != null) {
            if (iEffectService.getLiveGoalEffectHelper() != null) {
                EffectBoardCache.cachedBoard = null;
                EffectBoardCache.cachedBoardView = null;
            }
        }
    }
}
