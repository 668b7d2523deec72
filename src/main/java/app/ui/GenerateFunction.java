/*
 * Function bound to an AiCreateScene under the name generate, taking one String; invoking it casts
 * the argument and passes it to checkTextAndGenerate.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GenerateFunction extends FunctionReferenceBase implements Function1 {
    public GenerateFunction(AiCreateScene aiCreateScene) {
        super(1, aiCreateScene, AiCreateScene.class, "generate", "generate(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ((AiCreateScene) this.receiver).checkTextAndGenerate(str);
        return Unit.INSTANCE;
    }
}
