/*
 * Zero-argument function reference that asks the wrapped assem whether its card data is ready and
 * returns the answer as a boxed Boolean.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.online.SearchOnlinePovCardAssem;

import kotlin.jvm.functions.Function0;

public final class OnlinePovCardReadyFunction extends FunctionReferenceBase implements Function0 {
    public OnlinePovCardReadyFunction(ReusedUIAssem reusedUIAssem) {
        super(0, reusedUIAssem, SearchOnlinePovCardAssem.class, "isCardDataReady", "isCardDataReady()Z", 0);
    }

    @Override
    public final Object invoke() {
        // The receiver is cast to SearchPovCardAssem, so the assem passed in must be of that type
        // or invoke throws ClassCastException.
        return Boolean.valueOf(((SearchPovCardAssem) this.receiver).isCardDataReady());
    }
}
