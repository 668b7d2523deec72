/*
 * A one-argument lambda that sets up a ReusedContentAssemBinder by assem type rather than by
 * instance. It targets R.id.i9x instead of the root view and writes the type captured at
 * construction into each binder it receives.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemTypeConfigurator extends LambdaBase implements Function1 {
    public final AssemType<? extends ReusedUIContentAssem<? extends PagingMarker>> type;

    @Override
    public Object invoke(Object obj) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) obj;
        binder.viewId = R.id.i9x;
        binder.assemType = this.type;
        return Unit.INSTANCE;
    }

    public AssemTypeConfigurator(
            AssemType<? extends ReusedUIContentAssem<? extends PagingMarker>> assemType) {
        super(1);
        this.type = assemType;
    }
}
