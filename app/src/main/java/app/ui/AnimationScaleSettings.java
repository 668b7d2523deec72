/*
 * Holds a fixed list of three setting key strings, for the window, transition and animator
 * duration scales.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * 系统动画缩放设置的键（窗口/过渡/动画）
 */
public final class AnimationScaleSettings {
    public static final List<String> ANIMATION_SCALE_KEYS = CollectionsKt.listOf(new String[]{"window_animation_scale", "transition_animation_scale", "animator_duration_scale"});
}
