/*
 * Holds an eagerly created shared instance and a static flag that starts false.
 */
package app.ui;

public final class FlagHolder100 {

    public static final FlagHolder100 instance = new FlagHolder100();

    public static boolean initialized;
}
