/*
 * Maps an array of Boolean values to one Boolean that is true only when every element is true,
 * checking from index 0 and stopping at the first false; the shared INSTANCE holds no state.
 */
package app.ui;

public final class AllTrueCheckMapper<T, R> implements Mapper {
    public static final AllTrueCheckMapper INSTANCE = new AllTrueCheckMapper<Object, Boolean>();

    @Override
    public final Object apply(Object obj) {
        Object[] objArr = (Object[]) obj;
        int length = objArr.length;
        boolean allTrue = true;
        int i = 0;
        while (true) {
            if (i < length) {
                // An empty array never enters this check and so yields true; a null element throws
                // when unboxed.
                if (!((Boolean) objArr[i]).booleanValue()) {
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
