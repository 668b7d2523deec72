/*
 * Zero-argument function that builds a new Regex on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

public final class MentionRegexFactory extends Lambda implements Function0 {
    public MentionRegexFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Matches an at sign followed by one or more whitespace characters, so "@ bob" matches "@
        // " while "@bob" has no match.
        return new Regex("@\\s+");
    }
}
