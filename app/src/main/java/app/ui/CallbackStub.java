/*
 * Holds a single integer kind as a ViewState with no behavior.
 */
package app.ui;

public class CallbackStub implements ViewState {
    
    public final int kind;

    public CallbackStub(int kind) {
        this.kind = kind;
    }
}
