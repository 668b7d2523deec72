/*
 * A second stateless ArchiveOption singleton, reached through its INSTANCE field.
 */
package app.ui;

public final class KeepChatsOption implements ArchiveOption {
    public static final KeepChatsOption INSTANCE = new KeepChatsOption();
}
