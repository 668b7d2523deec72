/*
 * EventParam binding the name result to String values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class ResultKey extends EventParam<String> {
    public static final ResultKey INSTANCE = new ResultKey();

    public ResultKey() {
        super("result");
    }
}
