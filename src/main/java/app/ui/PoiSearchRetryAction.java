/*
 * Bound function reference that, when invoked, calls executeRetryLogic on the PoiSearchAssem it
 * was created with and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// PoiSearchRetryAction: Function0 -> PoiSearchAssem.executeRetryLogic()
public final class PoiSearchRetryAction extends FunctionReferenceBase implements Function0 {
    public PoiSearchRetryAction(Object receiver) {
        super(0, receiver, PoiSearchAssem.class, "executeRetryLogic", "executeRetryLogic()V", 0);
    }

    @Override
    public Object invoke() {
        ((PoiSearchAssem) this.receiver).executeRetryLogic();
        // Unit is returned because Function0.invoke must yield a value.
        return Unit.INSTANCE;
    }
}
