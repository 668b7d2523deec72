/*
 * Fills a table indexed by HttpMethod ordinal that gives GET 1 and POST 2, while any other method
 * reads 0.
 */
package app.ui;

public final class HttpMethodMapping {
    public static final int[] httpMethodMap;

    static {
        int[] methods = new int[HttpMethod.values().length];
        try {
            methods[HttpMethod.GET.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methods[HttpMethod.POST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        httpMethodMap = methods;
    }
}
