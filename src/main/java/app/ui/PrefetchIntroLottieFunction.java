/*
 * Function registered as prefetchIntroLottie, taking a Function1 callback; invoking it forwards
 * the callback to loadIntro. The receiver is typed Object here and is only cast to AiCreateScene
 * when invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefetchIntroLottieFunction extends FunctionReferenceBase implements Function1 {
    public PrefetchIntroLottieFunction(Object obj) {
        super(1, obj, AiCreateScene.class, "prefetchIntroLottie", "prefetchIntroLottie(Lkotlin/jvm/functions/Function1;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 function1 = (Function1) obj;
        ((AiCreateScene) receiver).loadIntro(function1);
        return Unit.INSTANCE;
    }
}
