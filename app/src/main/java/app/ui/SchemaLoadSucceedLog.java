/*
 * Zero-argument Kotlin lambda that builds "onSchemaLoadSucceed = <schema>" only when invoked, so
 * the text is made at call time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SchemaLoadSucceedLog extends Lambda<Object> implements Function0<Object> {
    public final String schema;

    public SchemaLoadSucceedLog(String schema) {
        super(0);
        this.schema = schema;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("onSchemaLoadSucceed = ").append(schema));
    }
}
