/*
 * Zero-argument function whose invoke() formats the line reporting that a component slot for an
 * aid is occupied and shown; ExposureCallback3 creates one when its shown flag is true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogOccupiedShown extends Lambda implements Function0 {
    public final String aid;
    public final String component;

    public LogOccupiedShown(String aid, String component) {
        super(0);
        this.aid = aid;
        this.component = component;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("FcpNodeExposureDetector --- aid: ").append(aid).append(", component: ").append(component).append(", is occupied and show.");
        return StringBuilderUtils.build(sb);
    }
}
