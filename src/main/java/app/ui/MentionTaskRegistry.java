/*
 * Holds a shared instance and an immutable list containing exactly one MentionResourceHandler.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class MentionTaskRegistry {
    public static final MentionTaskRegistry INSTANCE = new MentionTaskRegistry();
    public static final List<ResourceHandler> handlers = Collections.singletonList(new MentionResourceHandler());
}
