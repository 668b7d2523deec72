/*
 * Stateless BaseAction offered as one shared INSTANCE; only its type carries meaning.
 */
package app.ui;

public final class RefreshAction extends BaseAction {
    public static final RefreshAction INSTANCE = new RefreshAction();
}
