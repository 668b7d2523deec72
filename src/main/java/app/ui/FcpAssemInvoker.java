/*
 * A zero-argument function that reads the assem's current item state on each invoke and returns it
 * wrapped by DefaultComponentsHolder.wrap.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.assem.FcpContainerAssem;

import kotlin.jvm.functions.Function0;

public final class FcpAssemInvoker extends LambdaBase implements Function0 {
    public final FcpContainerAssem assem;

    public FcpAssemInvoker(FcpContainerAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return DefaultComponentsHolder.wrap(assem.getItemState());
    }
}
