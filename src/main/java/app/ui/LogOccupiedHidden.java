/*
 * Zero-argument function whose invoke() formats the line saying that a component slot for an aid
 * is occupied but not shown, followed by the ExposureState2 reason.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogOccupiedHidden extends Lambda implements Function0 {
    public final String aid;
    public final String component;
    public final ExposureState2 state;

    public LogOccupiedHidden(String str, String str2, ExposureState2 exposureState) {
        super(0);
        this.aid = str;
        this.component = str2;
        this.state = exposureState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final StringBuilder sb = StringBuilderUtils.obtain();
        // The state is appended through its string form, so a null state prints as "null".
        sb.append("FcpNodeExposureDetector --- aid: ").append(aid).append(", component: ").append(component).append(", is occupied but not show, because: ").append(state);
        return StringBuilderUtils.build(sb);
    }
}
