/*
 * Stateless BaseAction offered as one shared INSTANCE; only its type carries meaning.
 */
package app.ui;

public final class ResetAction extends BaseAction {
    public static final ResetAction INSTANCE = new ResetAction();
}
