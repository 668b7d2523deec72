/*
 * Builds a new JSONObject on each call, describing a resume by its origin source and the
 * PageInfo's string form.
 */
package app.ui;

import com.bytedance.android.btm.impl.page.model.PageInfo;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ResumeFuncJsonSupplier extends LambdaBase<Object> implements Function0<Object> {
    public final PageSource7 resumeFuncOrigin;
    public final PageInfo pageInfo;

    public ResumeFuncJsonSupplier(PageSource7 pageSource, PageInfo pageInfo) {
        super(0);
        this.resumeFuncOrigin = pageSource;
        this.pageInfo = pageInfo;
    }

    @Override
    public final Object invoke() {
        try {
            JSONObject jSONObject = new JSONObject();
            PageSource7 pageSource = this.resumeFuncOrigin;
            PageInfo pageInfo = this.pageInfo;
            // putOpt skips the entry when the value is null, so a null origin leaves
            // resume_func_origin out.
            jSONObject.putOpt("resume_func_origin", pageSource);
            // pageInfo must be non-null here: toString on null throws NullPointerException, which
            // is rethrown as is.
            jSONObject.putOpt("page_info", pageInfo.toString());
            return jSONObject;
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
