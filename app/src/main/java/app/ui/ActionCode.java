/*
 * Quick reply action carrying one int code fixed at construction.
 */
package app.ui;

public final class ActionCode implements QuickReplyAction {
    public final int code;

    public ActionCode(int i) {
        this.code = i;
    }
}
