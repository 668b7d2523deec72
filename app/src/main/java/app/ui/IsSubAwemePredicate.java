/*
 * A one-argument Kotlin function that casts its argument to Aweme and returns the result of
 * AwemeBizExtKt.isSubAweme, boxed as the Object result.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

import kotlin.jvm.functions.Function1;

public final class IsSubAwemePredicate extends Lambda implements Function1 {
    public IsSubAwemePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return AwemeBizExtKt.isSubAweme((Aweme) obj);
    }
}
