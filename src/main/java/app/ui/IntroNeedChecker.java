/*
 * Zero-argument function reference that asks its bound AiCreateScene whether to show the intro and
 * returns the answer as a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IntroNeedChecker extends FunctionReferenceBase implements Function0 {
    public IntroNeedChecker(AiCreateScene scene) {
        super(0, scene, AiCreateScene.class, "needShowIntro", "needShowIntro()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((AiCreateScene) this.receiver).shouldShowIntro();
    }
}
