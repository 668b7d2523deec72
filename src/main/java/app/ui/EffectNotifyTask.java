/*
 * Effect-channel notify task carrying component, biz and scene numbers. It is persistent, reports
 * no progress, and times out after 5000 ms. When activated, it logs and launches
 * EffectNotifyActiveLambda for itself. When finished, it reports status 2 for its taskId through
 * MsgNotifyLifecycleManager on the shared data channel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import X._03Ki;
import X._0RIO;
import X._0hmN;
import X._0nC6;
import X._0nDm;

public final class EffectNotifyTask extends ClickLogInfo {
    public final int component;
    public final int biz;
    public final int scene;

    @Override
    public final int getComponent() {
        return component;
    }

    @Override
    public final MessageType5 getChannelType() {
        return MessageType5.EFFECT;
    }

    @Override
    public final void onFinish() {
        DataChannel channel = LiveRuntimeConfig.dataChannel;
        // taskId comes from ClickLogInfo; the task reports itself as status 2 when it finishes.
        MsgNotifyLifecycleManager.updateNotifyStatus(channel, 2, taskId);
    }

    @Override
    public final void onActive() {
        ToastUtils.log("onActive");
        _0nDm dispatcher = _0RIO.LIZ;
        // The launched lambda receives this task, so it can read component, biz and scene.
        _0nC6.LIZLLL(_03Ki.LIZ(_0hmN.LIZ), null, null, new EffectNotifyActiveLambda(this, null), 3);
    }

    @Override
    public final int getBiz() {
        return biz;
    }

    @Override
    public final int getScene() {
        return scene;
    }

    public EffectNotifyTask(int component, int biz, int scene) {
        this.component = component;
        this.biz = biz;
        this.scene = scene;
    }

    @Override
    public final boolean isPersistent() {
        return true;
    }

    @Override
    public final void onProgress(int progress) {}

    @Override
    public final long getTimeoutMillis() {
        // 5000 ms, that is 5 seconds.
        return 5000L;
    }
}
