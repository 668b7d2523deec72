/*
 * Ad logger for Ugen-rendered components, tagged with the ANOLE_UGEN business scene and holding no
 * internal logics. It also offers a helper that resolves the render strategy.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;

import java.util.Arrays;

public final class AnoleUgenLogicSet extends RichAdLogger {
    public final AdBizSceneType adBizScene = AdBizSceneType.ANOLE_UGEN;
    public final InternalLogic<?>[] internalLogics = new InternalLogic[0];

    public static final String getRenderStrategyOrDefault(AnoleComponentModel model) {
        String strategy = model.getRenderStrategy();
        // Only a null strategy falls back to "prerender"; any other value is returned as is.
        return strategy == null ? "prerender" : strategy;
    }

    public AnoleUgenLogicSet(Object... args) {
        // A copy of the arguments is passed to the superclass.
        super(Arrays.copyOf(args, args.length));
    }

    @Override
    public final AnoleParamProvider getAdBizScene() {
        return this.adBizScene;
    }

    @Override
    public final InternalLogic<?>[] getInternalLogics() {
        return this.internalLogics;
    }
}
