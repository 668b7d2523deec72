/*
 * Turns a trace event into a lowercase dotted name built from the flow domain, the scene domain
 * and, when present, the event name.
 */
package app.ui;

import java.util.Locale;

public final class AiKitTraceFormatter {
    public static final String format(AIKitTraceEvent event) {
        boolean z;
        String str = event.eventName;
        if (str == null || str.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        // If the domains print as CONSUME and DRAFT, an empty or null event name gives
        // "consume.draft", and event "Save" gives "consume.draft.save".
        if (z) {
            StringBuilder sb = StringBuilderPool.acquire();
            sb.append(event.flowDomain);
            sb.append('.');
            sb.append(event.sceneDomain);
            // Locale.ROOT keeps the lowercasing the same on every device locale.
            return StringBuilderPool.release(sb).toLowerCase(Locale.ROOT);
        }
        StringBuilder sb2 = StringBuilderPool.acquire();
        sb2.append(event.flowDomain);
        sb2.append('.');
        sb2.append(event.sceneDomain);
        sb2.append('.');
        sb2.append(event.eventName);
        return StringBuilderPool.release(sb2).toLowerCase(Locale.ROOT);
    }
}
