/*
 * Deferred log message for a minimized-state change: invoke appends setIsMinMiniOspSession, the
 * flag and the info string. For isMinimized true and info x the appended text is
 * setIsMinMiniOspSession true, x.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MiniOspSessionMessage extends Lambda implements Function0 {
    public final String info;
    public final boolean isMinimized;

    public MiniOspSessionMessage(boolean isMinimized, String info) {
        super(0);
        this.isMinimized = isMinimized;
        this.info = info;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("setIsMinMiniOspSession ").append(this.isMinimized).append(", ").append(this.info));
    }
}
