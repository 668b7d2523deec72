/*
 * Property reference to SearchResultState.result; the shared INSTANCE reads that field, and other
 * receivers fail the cast.
 */
package app.ui;

public final class ResultProperty extends ReceiverPropertyReference {
    public static final ResultProperty INSTANCE = new ResultProperty();

    public ResultProperty() {
        super(SearchResultState.class, "result", "getResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SearchResultState) receiver).result;
    }
}
