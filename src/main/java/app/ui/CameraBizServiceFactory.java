/*
 * A no-argument function object whose invoke builds and returns a new CameraBizDFServiceImpl on
 * each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.aab.CameraBizDFServiceImpl;

import kotlin.jvm.functions.Function0;

public final class CameraBizServiceFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new CameraBizDFServiceImpl();
    }

    public CameraBizServiceFactory() {
        super(0);
    }
}
