/*
 * Zero-argument function that returns the captured assem's state value, read again on each
 * invocation rather than stored at construction.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.assem.FcpContainerAssem;

import kotlin.jvm.functions.Function0;

public final class FcpContainerStateValueLambda extends LambdaBase implements Function0 {

    public final FcpContainerAssem assem;

    public FcpContainerStateValueLambda(FcpContainerAssem fcpContainerAssem) {
        super(0);
        this.assem = fcpContainerAssem;
    }

    @Override
    public final Object invoke() {
        return assem.getStateValue();
    }
}
