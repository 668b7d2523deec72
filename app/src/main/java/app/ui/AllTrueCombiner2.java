/*
 * Reduces an array of Boolean results to a single Boolean that is true only when every element is
 * true.
 */
package app.ui;

public final class AllTrueCombiner2<T, R> implements Mapper {
    public static final AllTrueCombiner2 INSTANCE = new AllTrueCombiner2<Object, Object>();

    @Override
    public final Object apply(Object input) {
        Object[] allResults = (Object[]) input;
        for (Object result : allResults) {
            // An empty array yields true. A null or non-Boolean element throws when it is cast or
            // unboxed.
            if (!(Boolean) result) {
                return false;
            }
        }
        return true;
    }
}
