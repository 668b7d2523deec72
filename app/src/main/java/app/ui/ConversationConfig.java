/*
 * Mutable holder for one conversation's settings. Its fields are public and it has no behavior, so
 * callers read and write the fields directly.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ConversationConfig {
    public String title;
    public int type;
    public int state;
    public String description;
    public List<String> tags;
    public String avatarUrl;
    public String ownerId;
    public String ownerName;
    public Map<String, String> extras;
    public Map<String, String> settings;
}
