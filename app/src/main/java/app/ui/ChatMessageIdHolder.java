/*
 * Holds one static, insertion-ordered set of chat message ids that is shared across the app.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ChatMessageIdHolder {

    public static final Set<Long> messageIds = new LinkedHashSet<>();

}
