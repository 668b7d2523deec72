/*
 * Keeps one shared configuration instance whose only state is a mutable set of integer command
 * ids, and renders it as text for logging or debugging.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

public final class RequestManagerThreadConfig {

    public static final RequestManagerThreadConfig INSTANCE = new RequestManagerThreadConfig();

    public final Set<Integer> coreCmdSet = new HashSet<>();

    @Override
    public String toString() {
        // The three options are written as literal false, so only the contents of coreCmdSet can
        // change this text; an empty set prints as [].
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("RequestManagerThreadConfig{")
                .append("enableRemoveSerial=")
                .append(false)
                .append(", coreCmdSet=")
                .append(this.coreCmdSet)
                .append(", delayInstCoreCmd=")
                .append(false)
                .append(", useDefaultWhenCoreCmdNotReady=")
                .append(false)
                .append('}'));
    }
}
