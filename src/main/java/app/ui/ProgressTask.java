/*
 * Puts off a progress update on an AnimationLayer, capturing the float at construction and passing
 * it on unchanged when the task runs.
 */
package app.ui;

/**
 * 进度设置任务
 */
public final class ProgressTask implements Task16 {
    public final AnimationLayer layer;
    public final float progress;

    public ProgressTask(AnimationLayer layer, float progress) {
        this.layer = layer;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // 调用 AnimationLayer.setProgress 方法设置进度
        layer.setProgress(progress);
    }
}
