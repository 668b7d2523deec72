/*
 * EventParam binding the name result_code to String values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class ResultCodeKey extends EventParam<String> {
    public static final ResultCodeKey INSTANCE = new ResultCodeKey();

    public ResultCodeKey() {
        super("result_code");
    }
}
