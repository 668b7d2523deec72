/*
 * Callback that takes a link string as its second argument and opens it with SmartRouter from the
 * held TuxTextView's context. The first and third arguments are unused and Unit is always
 * returned.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.text.a0;
import kotlin.text.u;

public final class OpenSchemeFunctionC implements ThreeArgCallback {
    public final TuxTextView view;

    public OpenSchemeFunctionC(TuxTextView tuxTextView) {
        this.view = tuxTextView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj2;
        // Nothing happens for a null string or for one that a0.LJJJ rejects.
        if (str != null && !a0.LJJJ(str)) {
            // Text that u.LJJIII does not match against "aweme" is wrapped as the url query
            // parameter of a URI built with scheme aweme and authority echybrid.
            if (!u.LJJIII(str, "aweme", false)) {
                str = new Uri.Builder().scheme("aweme").authority("echybrid").appendQueryParameter("url", str).build()
                        .toString();
            }
            Object result;
            try {
                SmartRouter.buildRoute(view.getContext(), UriProtector.parse(str).toString()).open();
                result = Unit.INSTANCE;
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            // Failures are caught and reported under ErrorCode12.ERR10005, so a bad link never
            // throws out of invoke.
            Throwable exceptionOrNull = Result2.exceptionOrNull_impl(result);
            if (exceptionOrNull != null) {
                ErrorReporter12.report(ErrorCode12.ERR10005, exceptionOrNull, null);
            }
        }
        return Unit.INSTANCE;
    }
}
