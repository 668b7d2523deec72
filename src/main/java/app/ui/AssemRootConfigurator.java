/*
 * A one-argument lambda that sets up a ReusedContentAssemBinder to attach an existing content
 * assem to the root view id. The assem is captured at construction, and the same instance is
 * written into every binder the lambda is applied to.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemRootConfigurator extends LambdaBase implements Function1 {
    public final ReusedUIContentAssem<? extends PagingMarker> contentAssem;

    public AssemRootConfigurator(ReusedUIContentAssem<? extends PagingMarker> reusedUIContentAssem) {
        super(1);
        this.contentAssem = reusedUIContentAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) obj;
        binder.viewId = R.id.view_rootview;
        binder.assem = this.contentAssem;
        return Unit.INSTANCE;
    }
}
