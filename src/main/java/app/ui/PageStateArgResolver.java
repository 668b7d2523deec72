/*
 * Resolves a page-state value from a call's first argument, which is turned into a string key and
 * looked up in the held PageStateContext.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext;

import java.util.List;

public final class PageStateArgResolver implements TrackedFunction {
    public final PageStateContext context;

    public PageStateArgResolver(PageStateContext pageStateContext) {
        this.context = pageStateContext;
    }

    @Override // X.TrackedFunction
    public final Object handle(JsContext jsContext, List<? extends Object> list) {
        List<? extends Object> args = list;
        // A null or empty argument list, or a first argument that yields no string, returns null
        // rather than failing.
        if (args == null || args.isEmpty()) {
            return null;
        }
        String key = ValueCasts.toStringOrNull(ListProtector.get(args, 0));
        if (key == null) {
            return null;
        }
        return PageStateContext.getValue(this.context, key);
    }
}
