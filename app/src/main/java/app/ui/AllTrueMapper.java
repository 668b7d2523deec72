/*
 * Folds an array of Booleans into one Boolean with logical AND, returning early on the first
 * false; callers share the stateless INSTANCE.
 */
package app.ui;

public final class AllTrueMapper<T, R> implements Mapper {
    public static final AllTrueMapper INSTANCE = new AllTrueMapper<Object, Boolean>();

    @Override
    public final Object apply(Object obj) {
        Object[] values = (Object[]) obj;
        int length = values.length;
        // Starting at true makes an empty array give true; a non-Boolean element throws
        // ClassCastException at the cast below.
        boolean allTrue = true;
        int i = 0;
        while (true) {
            if (i < length) {
                if (!((Boolean) values[i]).booleanValue()) {
                    allTrue = false;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        return Boolean.valueOf(allTrue);
    }
}
