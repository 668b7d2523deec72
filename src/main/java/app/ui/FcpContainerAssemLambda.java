/*
 * Zero-argument function that reads the captured assem's state on every invocation, so each caller
 * sees the state as it is at call time.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.assem.FcpContainerAssem;

import kotlin.jvm.functions.Function0;

public final class FcpContainerAssemLambda extends LambdaBase implements Function0 {

    public final FcpContainerAssem assem;

    public FcpContainerAssemLambda(FcpContainerAssem fcpContainerAssem) {
        super(0);
        this.assem = fcpContainerAssem;
    }

    @Override
    public final Object invoke() {
        return assem.getState();
    }
}
