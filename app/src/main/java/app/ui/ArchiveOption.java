/*
 * Empty interface implemented by the AutoArchiveOption and KeepChatsOption singletons.
 */
package app.ui;

public interface ArchiveOption {
}
