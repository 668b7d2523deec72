/*
 * Reacts to a background effect change for one LiveBackgroundEffectPanel by updating three places
 * in turn: the "livebackground" slot of the EffectRepository singleton, the panel's
 * BackgroundEffectView and the panel's shared-effect channel. A non-null new effect is applied and
 * announced with its resource id. A null new effect with a non-null old one clears the slot and
 * reports a finished apply to the broadcast service. Nothing happens until the panel's panelHelper
 * is set.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.model.SharedEffect;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class BackgroundEffectChangeHandler implements EffectChangeListener {
    /**
     * The panel whose view helper and shared-effect channel this handler reads on every change.
     */
    public final LiveBackgroundEffectPanel manager;

    public BackgroundEffectChangeHandler(LiveBackgroundEffectPanel manager) {
        this.manager = manager;
    }

    @Override
    public final void onEffectChanged(LiveEffect oldEffect, LiveEffect newEffect) {
        LiveBackgroundEffectPanel m = this.manager;
        // With no view helper yet the change is dropped entirely, the repository update included.
        if (m.panelHelper == null) {
            return;
        }
        // When both effects are null neither branch runs, so the call changes nothing.
        if (newEffect != null) {
            // 应用新特效
            EffectRepository.getInstance().replaceEffect("livebackground", oldEffect, newEffect);
            BackgroundEffectView panel = m.panelHelper;
            if (panel != null) {
                panel.applyEffect(newEffect);
            }
            // A missing channel or emitter only skips the emit; the apply notification below still
            // runs.
            ValueChannel<SharedEffect> channel = m.getSharedEffectChannel();
            if (channel != null) {
                ValueEmitter emitter = channel.getEmitter();
                if (emitter != null) {
                    // The SharedEffect carries the resource id, an empty second string and the
                    // effect itself, while the removal branch emits two empty strings and a null
                    // effect, so listeners can tell an apply from a clear.
                    emitter.emit(new SharedEffect(newEffect.getResourceId(), "", newEffect));
                }
            }
            // 通知应用状态
            LiveBgApplyManager.notifyApplying(newEffect.getResourceId());
        } else if (oldEffect != null) {
            // 取消特效
            EffectRepository.getInstance().clearEffect("livebackground");
            BackgroundEffectView panel = m.panelHelper;
            if (panel != null) {
                panel.removeEffect(oldEffect);
            }
            // 清除状态
            ValueChannel<SharedEffect> channel = m.getSharedEffectChannel();
            if (channel != null) {
                ValueEmitter emitter = channel.getEmitter();
                if (emitter != null) {
                    emitter.emit(new SharedEffect("", "", null));
                }
            }
            // 通知广播层
            IBroadcastService broadcastService = ServiceLocator26.getService(IBroadcastService.class);
            if (broadcastService != null) {
                broadcastService.notifyApplyStatusAndSaveStatus(AbilityType2.BACKGROUND,
                                                                ApplyStatus2.APPLY_FINISH, "");
            }
        }
    }
}
