/*
 * Applies the same numbering as HttpMethodMapping to RequestMethod: GET becomes 1, POST becomes 2,
 * and all other request methods stay 0.
 */
package app.ui;

public final class HttpMethodSubsetMapping {
    public static final int[] requestMethodMap;

    static {
        int[] methods = new int[RequestMethod.values().length];
        try {
            methods[RequestMethod.GET.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methods[RequestMethod.POST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        requestMethodMap = methods;
    }
}
