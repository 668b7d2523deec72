/*
 * Three-argument callback that forwards an int, a String and a boolean to
 * EffectCarouselScene.setLoadingViewProgress, then returns Unit.
 */
package app.ui;

import kotlin.Unit;

// 设置加载视图进度的函数引用
public final class LoadingProgressRef extends FunctionReferenceBase implements ThreeArgCallback {

    public LoadingProgressRef(EffectCarouselScene effectCarouseScene) {
        super(3, effectCarouseScene, EffectCarouselScene.class, "setLoadingViewProgress", "setLoadingViewProgress(ILjava/lang/String;Z)V", 0);
    }

    /**
     * A null first or third argument throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((EffectCarouselScene) this.receiver).setLoadingViewProgress(((Number) obj).intValue(), (String) obj2, ((Boolean) obj3).booleanValue());
        return Unit.INSTANCE;
    }
}
