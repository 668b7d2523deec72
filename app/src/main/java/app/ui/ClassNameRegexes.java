/*
 * When invoked, returns a fixed list of two regexes: first the longer dotted pattern ending in
 * .c0.d0, then the shorter a-digits-dot-b-word form it extends.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

public final class ClassNameRegexes extends Lambda implements Function0 {
    public ClassNameRegexes() {
        super(0);
    }

    @Override
    public Object invoke() {
        return CollectionsKt.listOf(new Regex[]{
                new Regex("a[0-9]+\\.b\\w+\\.c0\\.d0"),
                new Regex("a[0-9]+\\.b\\w+")
        });
    }
}
