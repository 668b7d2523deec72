/*
 * Schedules layout runnables: Rust runnables go to TaskScheduler3.runOnMainThread wrapped in
 * LinkMicLayoutRustTask, and pipeline-start runnables go to ViewUtils.runOnMainThread wrapped in
 * LinkMicLayoutPipelineStartTask. Each wrapper closes its runnable after executing it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutPipelineStartRunnable;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutRustRunnable;

public final class LinkMicLayoutRunnableDispatcher implements LinkMicRunnableScheduler {
    @Override
    public final void postRustRunnable(LinkMicLayoutRustRunnable linkMicLayoutRustRunnable) {
        TaskScheduler3.runOnMainThread(new LinkMicLayoutRustTask(linkMicLayoutRustRunnable));
    }

    @Override
    public final void postPipelineStartRunnable(LinkMicLayoutPipelineStartRunnable linkMicLayoutPipelineStartRunnable) {
        ViewUtils.runOnMainThread(new LinkMicLayoutPipelineStartTask(linkMicLayoutPipelineStartRunnable));
    }
}
