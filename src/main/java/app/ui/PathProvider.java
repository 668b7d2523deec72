/*
 * Function0 of arity 0 that returns the absolute path of an EncodedPathFile built from a fixed
 * string; AdRuntimeFlags wraps it lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PathProvider extends LambdaBase implements Function0 {
    public PathProvider(){
        super(0);
    }

    @Override
    public final Object invoke() {
        return new EncodedPathFile("y+6T0e/qfIqkZDbYHfFiN/8XI5L6pbEB5d+bZ2FLxi1E6LD99U2nNfLHe2Odfis=").getAbsolutePath();
    }
}
