/*
 * Puts off setting an AnimationLayer's index to a value fixed at construction until the task runs.
 */
package app.ui;

/**
 * 索引设置任务
 */
public final class IndexTask implements Task16 {
    public final AnimationLayer layer;
    public final int index;

    public IndexTask(AnimationLayer layer, int index) {
        this.layer = layer;
        this.index = index;
    }

    @Override
    public final void run() {
        // 调用 AnimationLayer.setIndex 方法设置索引
        layer.setIndex(index);
    }
}
