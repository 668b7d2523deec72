/*
 * Builds a deferred log message for an internal deletion; invoke turns the captured position into
 * text such as "[deleteItemInternal], 3".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteItemLog extends Lambda implements Function0 {
    public final int position;

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("[deleteItemInternal], ");
        sb.append(position);
        return StringBuilderUtils.build(sb);
    }

    public DeleteItemLog(int index) {
        // Arity 0 marks this as a function that takes no arguments.
        super(0);
        this.position = index;
    }
}
