/*
 * Bound function reference to SearchPovCardAssem.enableSourceClick; invoke calls it on the stored
 * receiver, which must be a SearchPovCardAssem.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;

import kotlin.jvm.functions.Function0;

public final class EnableSourceClickGetter extends FunctionReferenceBase implements Function0 {
    public EnableSourceClickGetter(Object obj) {
        super(0, obj, SearchPovCardAssem.class, "enableSourceClick", "enableSourceClick()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Boxed because Function0.invoke returns Object.
        return Boolean.valueOf(((SearchPovCardAssem) this.receiver).enableSourceClick());
    }
}
