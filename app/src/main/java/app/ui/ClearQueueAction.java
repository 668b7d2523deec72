/*
 * Stateless BaseAction offered as one shared INSTANCE; it carries no data beyond its type.
 */
package app.ui;

public final class ClearQueueAction extends BaseAction {
    public static final ClearQueueAction INSTANCE = new ClearQueueAction();
}
