/*
 * Builds a new identifier on each invoke by joining the current wall-clock milliseconds, a hyphen
 * and a random UUID, giving text shaped like millis-uuid.
 */
package app.ui;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RandomTraceIdProvider extends Lambda<String> implements Function0<String> {
    public RandomTraceIdProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(System.currentTimeMillis()).append('-').append(UUID.randomUUID()));
    }
}
