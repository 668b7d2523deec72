/*
 * Builds the "start detect" log line for one aid and component, and assembles the text only when
 * invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NodeExposureStartLogger extends Lambda implements Function0 {
    public final String aid;
    public final String component;

    @Override
    public final Object invoke() {
        // For aid a1 and component c, the result reads "FcpNodeExposureDetector --- aid: a1,
        // component: c, start detect".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FcpNodeExposureDetector --- aid: ").append(this.aid).append(", component: ").append(this.component).append(", start detect"));
    }

    public NodeExposureStartLogger(String aid, String component) {
        super(0);
        this.aid = aid;
        this.component = component;
    }
}
