/*
 * Function bound to the shared UrlHolder that returns cameraFirstFrontGuideDark from
 * LottieConfig's current config each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FrontUrlFunction extends FunctionReferenceBase implements Function0 {
    public FrontUrlFunction(UrlHolder urlHolder) {
        super(0, urlHolder, UrlHolder.class, "frontUrl", "frontUrl()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke() {
        this.receiver.getClass();
        return LottieConfig.getConfig().cameraFirstFrontGuideDark;
    }
}
