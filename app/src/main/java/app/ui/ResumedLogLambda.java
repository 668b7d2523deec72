/*
 * Builds the log text "resumed N" from the shared IntHolder. The holder is read at each invoke
 * rather than at construction, so increments made after this lambda was created show up.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResumedLogLambda extends Lambda<Object> implements Function0<Object> {
    public final IntHolder counter;

    public ResumedLogLambda(IntHolder intHolder) {
        super(0);
        this.counter = intHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        IntHolder intHolder = this.counter;
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("resumed ")
                .append(intHolder.element));
    }
}
