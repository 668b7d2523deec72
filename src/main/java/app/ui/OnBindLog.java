/*
 * Builds, only when invoked, an onBind log line from a bind tag, the key's level and the key's own
 * string form.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OnBindLog extends LambdaBase<Object> implements Function0<Object> {
    public final String bindTag;
    public final MeasurementKey key;

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("onBind ");
        builder.append(this.bindTag);
        builder.append(", vl= ");
        // Tag "feed" with a key at level 2 gives "onBind feed, vl= 2, " followed by the key's
        // toString output.
        builder.append(this.key.level);
        builder.append(", ");
        builder.append(this.key);
        return StringBuilderUtils.toText(builder);
    }

    public OnBindLog(String bindTag, MeasurementKey measurementKey) {
        super(0);
        this.bindTag = bindTag;
        this.key = measurementKey;
    }
}
