/*
 * Zero-argument function that builds a new Regex on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

public final class HashtagRegexFactory extends Lambda implements Function0 {
    public HashtagRegexFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Matches "#" plus the following non-whitespace run, captured as group 1; for example,
        // "#a,b c" yields "#a,b".
        return new Regex("(#\\S+)");
    }
}
