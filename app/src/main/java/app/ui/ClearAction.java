/*
 * Stateless BaseAction offered as one shared INSTANCE; it carries no data beyond its type.
 */
package app.ui;

public final class ClearAction extends BaseAction {
    public static final ClearAction INSTANCE = new ClearAction();
}
