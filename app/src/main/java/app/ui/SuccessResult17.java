/*
 * Success case of ResultState7, carrying a code, a message and a map from string keys to integer
 * extras, all fixed at construction.
 */
package app.ui;

import java.util.Map;

public final class SuccessResult17 extends ResultState7 {
    public final int code;
    public final String message;
    public final Map<String, Integer> extras;

    public SuccessResult17(int code, String message, Map<String, Integer> extras) {
        this.code = code;
        this.message = message;
        this.extras = extras;
    }
}
