/*
 * Property reference to LoadResultState.resultString, typed as an Async in its signature; the
 * shared INSTANCE reads that field, and other receivers fail the cast.
 */
package app.ui;

public final class ResultStringProperty extends ReceiverPropertyReference {
    public static final ResultStringProperty INSTANCE = new ResultStringProperty();

    public ResultStringProperty() {
        super(LoadResultState.class, "resultString", "getResultString()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((LoadResultState) receiver).resultString;
    }
}
