/*
 * Creating an ApiResultFactory in the static initializer makes that class load.
 */
package app.ui;

public final class ApiBootstrap {
    public static final int defaultTaskId = 0;

    static {
        new ApiResultFactory();
    }
}
