/*
 * Returns FpsUtil.fps boxed, using 60 when it is 0; an fps of 30 yields 30.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultSixtyProvider extends LambdaBase implements Function0 {

    public DefaultSixtyProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        int fps = FpsUtil.fps;
        return fps == 0 ? 60 : fps;
    }
}
