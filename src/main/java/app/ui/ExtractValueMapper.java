/*
 * Mapper that unwraps a ResultHolder and returns its result field unchanged; input of any other
 * type throws ClassCastException.
 */
package app.ui;

public final class ExtractValueMapper<T, R> implements ResultMapper4 {

    public static final ExtractValueMapper INSTANCE = new ExtractValueMapper();

    @Override
    public final Object apply(Object t) {
        Object it = ((ResultHolder) t).result;
        return it;
    }

}
