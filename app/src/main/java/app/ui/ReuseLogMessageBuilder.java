/*
 * Captures a page name, a nullable forward flag and a reuse flag at construction, then builds a
 * one-line description only when invoked. The text is assembled in a builder from
 * StringBuilderUtils.obtain and returned through StringBuilderUtils.release.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ReuseLogMessageBuilder extends Lambda<Object> implements Function0<Object> {
    public final Boolean $forward;
    public final String $pageName;
    public final boolean $reuse;

    public ReuseLogMessageBuilder(boolean reuse, String pageName, Boolean forward) {
        super(0);
        this.$reuse = reuse;
        this.$pageName = pageName;
        this.$forward = forward;
    }

    @Override
    public final Object invoke() {
        // Append order fixes the format, e.g. page "feed", forward null, reuse true gives "feed,
        // forward: null", then ", reuse: true".
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append(this.$pageName);
        builder.append(", forward: ");
        builder.append(this.$forward);
        builder.append(", reuse: ");
        builder.append(this.$reuse);
        return StringBuilderUtils.release(builder);
    }
}
