/*
 * A one-argument Kotlin function that casts its argument to Aweme and returns true only when
 * AwemeBizExtKt.getSubAweme gives a non-null value.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

import kotlin.jvm.functions.Function1;

public final class HasSubAwemePredicate extends Lambda implements Function1 {
    public HasSubAwemePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return AwemeBizExtKt.getSubAweme((Aweme) obj) != null;
    }
}
