/*
 * Holds one eagerly created, shared instance and nothing else.
 */
package app.ui;

public final class ModuleHolder {
    public static final ModuleHolder INSTANCE = new ModuleHolder();
}
