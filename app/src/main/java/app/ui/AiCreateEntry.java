/*
 * Shared entry type whose name, and so its toString, is "ai_create".
 */
package app.ui;

public final class AiCreateEntry extends CreateEntryType {
    public static final AiCreateEntry INSTANCE = new AiCreateEntry();

    public AiCreateEntry() {
        super("ai_create");
    }
}
