/*
 * Reduces an Object array of Boolean flags to a single Boolean, true only if no element is false;
 * INSTANCE is one shared, stateless mapper.
 */
package app.ui;

public final class AllTrueFlagMapper<T, R> implements Mapper {
    public static final AllTrueFlagMapper INSTANCE = new AllTrueFlagMapper<Object, Boolean>();

    @Override
    public final Object apply(Object obj) {
        Object[] flags = (Object[]) obj;
        int length = flags.length;
        // Starts true so an empty array yields true; for example {true, false, true} stops at
        // index 1 and yields false.
        boolean allTrue = true;
        int i = 0;
        while (true) {
            if (i < length) {
                if (!((Boolean) flags[i]).booleanValue()) {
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
