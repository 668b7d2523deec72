/*
 * Captures a layer, a node, a value and a consumer, so that the layer's dispatch of them can be
 * put off and run later as a Task16. All four are fixed at construction, and run passes them on
 * unchanged.
 */
package app.ui;

/**
 * 回调任务，封装回调逻辑
 */
public final class CallbackTask3 implements Task16 {
    public final AnimationLayer layer;
    public final ViewNode node;
    public final Object value;
    public final Consumer7 consumer;

    public CallbackTask3(AnimationLayer layer, ViewNode node, Object value, Consumer7 consumer) {
        this.layer = layer;
        this.node = node;
        this.value = value;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        // 调用 AnimationLayer.dispatch 方法分发回调
        layer.dispatch(node, value, consumer);
    }
}
