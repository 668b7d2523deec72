/*
 * Zero-argument function that builds a new Regex on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

public final class EmojiOrHashtagRegexFactory extends Lambda implements Function0 {
    public EmojiOrHashtagRegexFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Group 1 catches "#" plus its non-whitespace run, so "#cats!" matches whole. Otherwise,
        // runs of other-symbol characters, U+FE00 to U+FE0F selectors or format characters match
        // with group 1 unset.
        return new Regex("(#\\S+)|[\\p{So}\\uFE00-\\uFE0F\\p{Cf}]+");
    }
}
