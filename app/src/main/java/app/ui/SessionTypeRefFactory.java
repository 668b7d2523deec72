/*
 * Produces an AtomicReference starting at the empty string for InboxStats.sessionType, which
 * onSubtitleChanged overwrites while RangeModeGate is enabled.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionTypeRefFactory extends Lambda<AtomicReference<String>> implements Function0<AtomicReference<String>> {

    public SessionTypeRefFactory() {
        super(0);
    }

    public final AtomicReference<String> invoke() {
        return new AtomicReference<>("");
    }
}
