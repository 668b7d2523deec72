/*
 * Continues a publish flow from an edit scene once the "compile_sticker_done" perf step is
 * recorded. Kind 0 acts on EditRootScene and kind 1 on SocialEditRootScene, with otherwise
 * matching steps. The flow clears the editor view model's pending state if the shared
 * BooleanHolder is set, then resets the holder. When onSuccess is present, it runs onSuccess once
 * the publish status is done. When onSuccess is null, it calls goPublish with a SynthesisRunnable
 * carrying the sticker info and onFinish.
 */
package Y;

import X.BooleanHolder;
import X.EditRootScene;
import X.ExceptionFilter;
import X.PerfTracer;
import X.PublishStatus;
import X.SettingModeGate;
import X.SocialEditRootScene;
import X.ServiceLocator;
import X.StickerInfo;
import X.SwitchContinuation;
import X.TaskExecutor;
import X.TraceLogger;

public class CoverExtractRunnable implements Runnable {
    public final int kind;
    public Object flag;
    public Object publishTask;
    public Object onSuccess;
    public Object stickerInfo;
    /**
     * keepAlive and retry are passed, in that order, as the first two arguments of goPublish.
     */
    public boolean keepAlive;
    public boolean retry;
    public Object onFinish;

    public CoverExtractRunnable(Object obj, Object obj2, Object obj3, Object obj4, boolean z, boolean z2, Object obj5, int i) {
        this.kind = i;
        this.flag = obj;
        this.publishTask = obj2;
        this.onSuccess = obj3;
        this.stickerInfo = obj4;
        this.keepAlive = z;
        this.retry = z2;
        this.onFinish = obj5;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CoverExtractRunnable publishRunnable = this;
                TraceLogger.begin("EditRootScene@37d3.asyncExtractCoverNew$2");
                try {
                    publishRunnable.extractCover();
                } catch (Throwable e) {
                    // only exceptions the filter accepts are swallowed
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("EditRootScene@37d3.asyncExtractCoverNew$2");
                return;
            case 1:
                CoverExtractRunnable publishRunnable2 = this;
                TraceLogger.begin("SocialEditRootScene@8880.asyncExtractCoverNew$2");
                try {
                    publishRunnable2.extractCoverSocial();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("SocialEditRootScene@8880.asyncExtractCoverNew$2");
                return;
            default:
                return;
        }
    }

    /**
     * Only one of the two outcomes happens per run: either the onSuccess path or goPublish. The
     * perf step is recorded first in either case.
     */
    public final void extractCover() {
        PerfTracer.helper.step("av_video_publish", "compile_sticker_done");
        // The holder is shared by reference, so setting it to false stops any later run holding
        // the same holder from clearing again.
        if (((BooleanHolder) this.flag).element) {
            ((EditRootScene) this.publishTask).getEditorViewModel().clearPending();
            ((BooleanHolder) this.flag).element = false;
        }
        if ((Runnable) this.onSuccess != null) {
            // In mode 2, the publish page is also opened with the sticker info before waiting on
            // the status.
            if (SettingModeGate.getMode() == 2) {
                ((EditRootScene) this.publishTask).openPublishPage(true, (StickerInfo) this.stickerInfo);
            }
            EditRootScene frag = (EditRootScene) this.publishTask;
            Runnable r2 = (Runnable) this.onSuccess;
            frag.getClass();
            PublishStatus status2 = ServiceLocator.current().getPublishService().getPublishHolder().getStatus();
            // A status that is already done makes onSuccess run synchronously on this thread.
            // Otherwise a PublishCallable over the status is submitted, and a SwitchContinuation
            // holding onSuccess is chained onto it with TaskExecutor.executor.
            if (status2.isDone()) {
                r2.run();
                return;
            }
            TaskExecutor.submit(new PublishCallable(status2, 4)).continueWith(new SwitchContinuation(r2, 10), TaskExecutor.executor, null);
            return;
        }
        EditRootScene scene = (EditRootScene) this.publishTask;
        // The trailing false and the SynthesisRunnable's last int 7 are passed as they stand.
        scene.goPublish(this.keepAlive, this.retry, new SynthesisRunnable(scene, (StickerInfo) this.stickerInfo, (Runnable) this.onFinish, 7), false);
    }

    /**
     * Counterpart of extractCover for SocialEditRootScene. It differs only in the scene type and
     * in the integers given to PublishCallable, SwitchContinuation and SynthesisRunnable (15, 15,
     * 16).
     */
    public final void extractCoverSocial() {
        PerfTracer.helper.step("av_video_publish", "compile_sticker_done");
        if (((BooleanHolder) this.flag).element) {
            ((SocialEditRootScene) this.publishTask).getEditorViewModel().clearPending();
            ((BooleanHolder) this.flag).element = false;
        }
        if ((Runnable) this.onSuccess != null) {
            if (SettingModeGate.getMode() == 2) {
                ((SocialEditRootScene) this.publishTask).openPublishPage(true, (StickerInfo) this.stickerInfo);
            }
            SocialEditRootScene frag = (SocialEditRootScene) this.publishTask;
            Runnable r2 = (Runnable) this.onSuccess;
            frag.getClass();
            PublishStatus status2 = ServiceLocator.current().getPublishService().getPublishHolder().getStatus();
            if (status2.isDone()) {
                r2.run();
                return;
            }
            TaskExecutor.submit(new PublishCallable(status2, 15)).continueWith(new SwitchContinuation(r2, 15), TaskExecutor.executor, null);
            return;
        }
        SocialEditRootScene scene = (SocialEditRootScene) this.publishTask;
        scene.goPublish(this.keepAlive, this.retry, new SynthesisRunnable(scene, (StickerInfo) this.stickerInfo, (Runnable) this.onFinish, 16), false);
    }
}
