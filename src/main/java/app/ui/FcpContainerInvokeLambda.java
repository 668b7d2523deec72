/*
 * Zero-argument function that calls the captured assem's invokeProvider on every invocation and
 * returns its result, deferring that call until needed.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.assem.FcpContainerAssem;

import kotlin.jvm.functions.Function0;

public final class FcpContainerInvokeLambda extends LambdaBase implements Function0 {

    public final FcpContainerAssem assem;

    public FcpContainerInvokeLambda(FcpContainerAssem fcpContainerAssem) {
        super(0);
        this.assem = fcpContainerAssem;
    }

    @Override
    public final Object invoke() {
        return assem.invokeProvider.invoke();
    }
}
