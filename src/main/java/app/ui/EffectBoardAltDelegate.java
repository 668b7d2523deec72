/*
 * Implements BackgroundEffectView for a BackgroundEffectItem by forwarding calls to the
 * EffectBoardHandler found in the item's DataChannel under EffectBoardHandlerKey. Each forwarding
 * method reads the channel again and does nothing when the channel or the handler is absent.
 * Preview and apply also publish the slide-gesture flag from IEffectService to the channel and
 * record the effect in AudienceStats. showEffect and saveEffect are empty, and both position
 * lookups return -1.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EffectBoardAltDelegate implements BackgroundEffectView {
    /**
     * Its dataChannel field is read on every call and never cached in this delegate.
     */
    public final BackgroundEffectItem board;

    public EffectBoardAltDelegate(BackgroundEffectItem item) {
        this.board = item;
    }

    @Override
    public final void showEffect(LiveEffect effect) {
    }

    @Override
    public final int findPositionIndex(String firstId, String secondId) {
        // -1 means no position; this delegate keeps no list to search.
        return -1;
    }

    @Override
    public final void previewEffect(LiveEffect liveEffect) {
        DataChannel channel = this.board.dataChannel;
        if (channel != null) {
            EffectBoardHandler handler = (EffectBoardHandler) channel.cd0(EffectBoardHandlerKey.class);
            // In a preview, a selectable effect clears the board's current effect rather than
            // selecting it, and a non-selectable one leaves the board unchanged.
            if (handler != null && handler.canSelectEffect(liveEffect)) {
                handler.clearEffect();
            }
        }
        DataChannel gestureChannel = this.board.dataChannel;
        if (gestureChannel != null) {
            // The slide-gesture flag is published even when no handler exists. ServiceLocator's
            // result is dereferenced without a null check, so IEffectService must be registered.
            gestureChannel.SS0(SlideGestureEffectKey.class, ServiceLocator.getService(IEffectService.class).usingSlideGestureEffect());
        }
        // Preview blanks the recorded effect and resource ids. The true flag is what separates
        // this report from the one applyEffect sends with false.
        AudienceStats.setEffectId("");
        AudienceStats.setResourceId("");
        AudienceStats.reportEffect(liveEffect, true);
    }

    @Override
    public final void showBoard(ViewGroup container) {
        DataChannel channel = this.board.dataChannel;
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
        DataChannel channel = this.board.dataChannel;
        if (channel != null) {
            EffectBoardHandler handler = (EffectBoardHandler) channel.cd0(EffectBoardHandlerKey.class);
            if (handler != null) {
                // Despite the method's name, this only hands the id to the handler's setEffectId
                // and does not call the handler's clearEffect.
                handler.setEffectId(effectId);
            }
        }
    }

    @Override
    public final void applyEffect(LiveEffect liveEffect) {
        DataChannel channel = this.board.dataChannel;
        if (channel != null) {
            EffectBoardHandler handler = (EffectBoardHandler) channel.cd0(EffectBoardHandlerKey.class);
            if (handler != null) {
                // A selectable effect is selected. Otherwise the current effect is cleared, so
                // applying an unsupported effect still removes the previous one.
                if (handler.canSelectEffect(liveEffect)) {
                    handler.selectEffect(liveEffect);
                } else {
                    handler.clearEffect();
                }
            }
        }
        DataChannel gestureChannel = this.board.dataChannel;
        if (gestureChannel != null) {
            gestureChannel.SS0(SlideGestureEffectKey.class, ServiceLocator.getService(IEffectService.class).usingSlideGestureEffect());
        }
        // liveEffect is dereferenced here even when the channel or handler is missing, so callers
        // must not pass null.
        String effectId = String.valueOf(liveEffect.getEffectId());
        AudienceStats.setEffectId(effectId);
        AudienceStats.setResourceId(liveEffect.getResourceId());
        AudienceStats.reportEffect(liveEffect, false);
    }

    @Override
    public final void selectEffectById(String effectId) {
        DataChannel channel = this.board.dataChannel;
        if (channel != null) {
            EffectBoardHandler handler = (EffectBoardHandler) channel.cd0(EffectBoardHandlerKey.class);
            if (handler != null) {
                // Passing a null effect asks the handler to apply by id alone.
                handler.applyEffect(null, effectId);
            }
        }
    }

    @Override
    public final void onDestroy() {
        DataChannel channel = this.board.dataChannel;
        if (channel != null) {
            EffectBoardHandler handler = (EffectBoardHandler) channel.cd0(EffectBoardHandlerKey.class);
            if (handler != null) {
                handler.onDestroy();
            }
        }
        // The helper's result is discarded here. The cached board and its view are then cleared on
        // every call, whereas EffectBoardDelegate clears them only when a helper exists.
        EffectServiceHolder.getEffectService().getLiveGoalEffectHelper();
        EffectBoardCache.cachedBoard = null;
        EffectBoardCache.cachedBoardView = null;
    }
}
