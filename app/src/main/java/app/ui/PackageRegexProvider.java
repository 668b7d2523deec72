/*
 * Zero-argument function that builds a new list of four dotted-name Regex patterns on each call;
 * since \S+ also matches dots, a name such as a1.bx.cy fully matches both the first and third
 * patterns.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

public final class PackageRegexProvider extends Lambda implements Function0 {
    public PackageRegexProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.listOf(new Regex[]{new Regex("a[0-9]+\\.b\\S+"), new Regex("c\\S+\\.d\\S+"), new Regex("a[0-9]+\\.b\\S+\\.c\\S+"), new Regex("a[0-9]+\\.b\\S+\\.c\\S+\\.d\\S+")});
    }
}
