/*
 * Packages a ReusedUIContentAssem's onStart call as a zero-argument Function0; each invoke calls
 * it on the captured assem and returns Unit.INSTANCE.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReusedUIContentStartLambda extends LambdaBase implements Function0 {
    public final ReusedUIContentAssem assem;

    public ReusedUIContentStartLambda(ReusedUIContentAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        assem.onStart();
        return Unit.INSTANCE;
    }
}
