/*
 * Maps RequestMethod ordinals to case numbers, with GET as 1 and POST as 2; a missing constant is
 * skipped, and its slot stays 0.
 */
package app.ui;

public final class HttpMethodMap {
    // Switch case indices by RequestMethod ordinal
    public static final int[] $SwitchMap$app$ui$RequestMethod;

    static {
        int[] map = new int[RequestMethod.values().length];
        try {
            map[RequestMethod.GET.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RequestMethod.POST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$RequestMethod = map;
    }
}
