/*
 * Kotlin zero-argument lambda that builds a message naming a pm type and a detail, only when it is
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvalidElevatorPmMessage extends Lambda implements Function0 {
    public final String pmType;
    public final String detail;

    public InvalidElevatorPmMessage(String pmType, String detail) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        this.pmType = pmType;
        this.detail = detail;
    }

    @Override
    public final Object invoke() {
        // For pmType "a" and detail "b" the result reads "not select a valid pm for elevator, a,
        // b".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("not select a valid pm for elevator, ").append(this.pmType).append(", ").append(this.detail));
    }
}
