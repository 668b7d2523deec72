/*
 * Stateless ArchiveOption singleton; code reaches it through its INSTANCE field.
 */
package app.ui;

public final class AutoArchiveOption implements ArchiveOption {
    public static final AutoArchiveOption INSTANCE = new AutoArchiveOption();
}
