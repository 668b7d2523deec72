/*
 * Immutable holder for one AIGC loading scene value, set once in the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.loading.AIGCLoadingScene;

/**
 * 统一的 AIGC 加载状态承载对象。
 */
public final class AigcLoadingHolder {

    public final AIGCLoadingScene scene;

    public AigcLoadingHolder(AIGCLoadingScene scene) {
        this.scene = scene;
    }
}
