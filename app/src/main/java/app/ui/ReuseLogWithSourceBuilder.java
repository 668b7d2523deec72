/*
 * Like the plain reuse message builder, but it also records whether the call came through the
 * view-pager path. The four captured values are fixed at construction and are formatted into one
 * line only when invoke runs, using a builder from StringBuilderUtils.obtain whose result comes
 * back through StringBuilderUtils.release.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ReuseLogWithSourceBuilder extends Lambda<Object> implements Function0<Object> {
    public final boolean $fromViewPagerUtils;
    public final Boolean $forward;
    public final String $pageName;
    public final boolean $reuse;

    public ReuseLogWithSourceBuilder(boolean reuse, boolean fromViewPagerUtils, String pageName, Boolean forward) {
        super(0);
        this.$reuse = reuse;
        this.$fromViewPagerUtils = fromViewPagerUtils;
        this.$pageName = pageName;
        this.$forward = forward;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append(this.$pageName);
        builder.append(", forward: ");
        builder.append(this.$forward);
        builder.append(", reuse: ");
        builder.append(this.$reuse);
        // The label has no space after its colon, so page "feed", forward true, reuse false,
        // source true yields "feed, forward: true, reuse: false, fromViewPagerUtils:true".
        builder.append(", fromViewPagerUtils:");
        builder.append(this.$fromViewPagerUtils);
        return StringBuilderUtils.release(builder);
    }
}
