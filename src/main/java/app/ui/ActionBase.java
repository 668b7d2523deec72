/*
 * Base class for actions. Each action carries an ActionKind that is fixed when it is constructed.
 */
package app.ui;

public abstract class ActionBase {
    public final ActionKind kind;

    public ActionBase(ActionKind kind) {
        this.kind = kind;
    }
}
