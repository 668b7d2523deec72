/*
 * Pairs an arbitrary payload object with a map of extra named values.
 */
package app.ui;

import java.util.Map;

public final class PayloadWrapper2 {
    public Map<String, ? extends Object> extras;
    public Object payload;

    public PayloadWrapper2() {
    }
}
