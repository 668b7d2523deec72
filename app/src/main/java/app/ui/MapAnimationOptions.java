/*
 * Mutable holder of animation settings that callers fill field by field and hand to a
 * MapController move call.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

/** 地图移动时的动画参数 */
public final class MapAnimationOptions {
    public boolean animate;

    public Long durationMs;

    public Lambda onFinish;

    public Lambda onCancel;

    public boolean instant;
}
