/*
 * Each invoke builds a new Regex matching '#' plus a run of non-whitespace, or a possibly empty
 * run of other-symbol characters.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

public final class HashtagEmojiRegexFactory extends Lambda<Regex> implements Function0<Regex> {
    public HashtagEmojiRegexFactory() {
        super(0);
    }

    @Override
    public final Regex invoke() {
        return new Regex("(#\\S+)|(\\p{So}*)");
    }
}
