/*
 * Builds a JSONObject with preBtm and ppreBtm strings, then hands it with the stored PageInfo to
 * PageInfoTracker.attachPreBtm and returns that call's result.
 */
package app.ui;

import com.bytedance.android.btm.impl.page.model.PageInfo;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PreBtmJsonSupplier extends LambdaBase<Object> implements Function0<Object> {
    public final PageInfo pageInfo;
    public final String preBtm;
    public final String ppreBtm;

    public PreBtmJsonSupplier(PageInfo pageInfo, String preBtm, String ppreBtm) {
        super(0);
        this.pageInfo = pageInfo;
        this.preBtm = preBtm;
        this.ppreBtm = ppreBtm;
    }

    @Override
    public final Object invoke() {
        try {
            PageInfoTracker pageInfoTracker = PageInfoTracker.INSTANCE;
            PageInfo pageInfo = this.pageInfo;
            JSONObject jSONObject = new JSONObject();
            String str = preBtm;
            String str2 = ppreBtm;
            // Either key is left out when its value is null, since org.json's put removes a key
            // given null.
            jSONObject.put("preBtm", str);
            jSONObject.put("ppreBtm", str2);
            // The tracker singleton is passed explicitly as the first argument; any exception from
            // this call, checked or not, propagates unchanged.
            return PageInfoTracker.attachPreBtm(pageInfoTracker, pageInfo, jSONObject);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
