/*
 * Methodless type that ability providers return from create as plugins.
 */
package app.ui;

public interface EditorPlugin {
}
