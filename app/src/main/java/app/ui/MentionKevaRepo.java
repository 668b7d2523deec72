/*
 * Opens one shared Keva repository, by name, when the class first loads.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class MentionKevaRepo {
    public static final Keva repo = Keva.getRepo("after_publish_mention");
}
