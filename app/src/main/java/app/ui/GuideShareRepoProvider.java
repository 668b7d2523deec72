/*
 * Supplies the Keva repository named "repo_guide_share" as a zero-argument Kotlin function, and
 * each invoke call asks Keva.getRepo for it.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 分享引导仓库提供器
 */
public final class GuideShareRepoProvider extends Lambda implements Function0 {
    public GuideShareRepoProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Keva.getRepo("repo_guide_share");
    }
}
