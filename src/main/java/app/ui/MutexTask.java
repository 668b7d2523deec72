/*
 * Tracks one mutex wait for a target ability and reports the outcome to an AbilityMutexHost, here
 * an AbilityMutexCallback. Scene changes are reposted onto the task's handler. onMutexFinish marks
 * the task finished, logs the result and cancels timeoutTask. It then registers the task as a
 * scene listener on the current registry and calls the host's dispatchMutexFinish, which removes
 * the task from the manager's pending map.
 */
package app.ui;

import Y.ARunnableS16S1200000_13;
import Y.ARunnableS98S0100000_13;

import android.os.Handler;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.ArrayList;
import java.util.List;

public final class MutexTask implements SceneListener {
    public List<String> mutexAbilities;
    /**
     * volatile so a finish recorded on one thread is seen by code running on another.
     */
    public volatile boolean mutexFinished;
    public List<String> pendingAbilities;
    public final String targetName;
    public final ARunnableS98S0100000_13 timeoutTask;
    public final AbilityMutexHost host;
    public final Handler handler;

    public MutexTask(String str, AbilityMutexCallback abilityMutexCallback, BPEAHandler bPEAHandler) {
        this.targetName = str;
        this.host = abilityMutexCallback;
        this.handler = bPEAHandler;
        this.pendingAbilities = new ArrayList<>();
        this.mutexAbilities = new ArrayList<>();
        // The runnable is held in a field so onMutexFinish can remove this same instance from the
        // handler.
        this.timeoutTask = new ARunnableS98S0100000_13(this, 164);
    }

    /** Handles the scene change on this task's handler. */
    @Override // app.ui.SceneListener
    public final void onSceneChanged(AbilityState2 abilityState2, String str) {
        ViewUtils5.postRunnable(this.handler, new ARunnableS16S1200000_13(this, str, abilityState2, 1));
    }

    public final void onMutexFinish(MutexResult mutexResult) {
        this.mutexFinished = true;
        LiveLogger2 logger = LiveLogger2.getInstance();
        String tag = LogTagBuilder.tag(68, "MutexTask");
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onMutexFinish, ")
                .append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("targetAbilityName=").append(this.targetName))).append(", mutexFinishReason=")
                .append(mutexResult));
        logger.getClass();
        LiveLogCore.info(tag, message);
        // Removing timeoutTask first drops any pending post of it on this handler before the
        // result is dispatched.
        this.handler.removeCallbacks(this.timeoutTask);
        LinkMicAbilityManager.Companion.getClass();
        LinkMicAbilityRegistry registry = LinkMicAbilityProvider.get();
        if (registry != null) {
            registry.addSceneListener(this);
        }
        this.host.dispatchMutexFinish(mutexResult);
    }
}
