/*
 * A setting model with no data; the default resolvers set up in ComponentRegistry have no entry
 * for it.
 */
package app.ui;

public final class EmptyModel extends SettingSection {}
