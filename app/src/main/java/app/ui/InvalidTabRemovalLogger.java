/*
 * Builds a message reporting whether an invalid tab was removed on the protocol side and on the
 * result side, from two captured flags.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class InvalidTabRemovalLogger extends Lambda implements Function0 {
    public final boolean $removedProtocol;
    public final boolean $removedResult;

    public InvalidTabRemovalLogger(boolean removedProtocol, boolean removedResult) {
        super(0);
        this.$removedProtocol = removedProtocol;
        this.$removedResult = removedResult;
    }

    @Override
    public final Object invoke() {
        // The first label has no space before its value, giving "...removedProtocoltrue,
        // removedResult false".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("remove invalid tab inconsistency removedProtocol").append(this.$removedProtocol).append(", removedResult ").append(this.$removedResult));
    }
}
