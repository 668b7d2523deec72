/*
 * Zero-argument function that dispatches a freshly resolved state for one assem, unless the assem
 * is an FcpAssemBridge whose isReady2() is true; in that case invoke() does nothing but return
 * Unit.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemVisibleLambda extends Lambda implements Function0 {
    public final ReusedAssem<?> assem;

    public AssemVisibleLambda(ReusedAssem<?> reusedAssem) {
        super(0);
        this.assem = reusedAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReusedAssem<?> assem = this.assem;
        if (!(assem instanceof FcpAssemBridge) || !((FcpAssemBridge) assem).isReady2()) {
            ReusedAssem<?> reusedAssem = this.assem;
            AssemDispatcher.dispatch(reusedAssem, AssemDispatcher.resolveState(reusedAssem, null));
        }
        return Unit.INSTANCE;
    }
}
