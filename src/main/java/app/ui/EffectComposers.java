/*
 * Looks up the effect service through the service locator on every call and returns one of its two
 * composer managers. Nothing is cached here.
 */
package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;

public final class EffectComposers {
    public static final ComposerManager2 getBaseComposerManager() {
        IEffectService iEffectService = (IEffectService) ServiceLocator26.get(IEffectService.class);

        return iEffectService.baseComposerManager();
    }

    public static final BeautyEffectManager getComposerManagerB() {
        IEffectService iEffectService = (IEffectService) ServiceLocator26.get(IEffectService.class);

        return iEffectService.composerManagerB();
    }
}
