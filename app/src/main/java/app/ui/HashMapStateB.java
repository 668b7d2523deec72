/*
 * Holder of a String-to-String HashMap; no map is created here, so none exists until one is set.
 */
package app.ui;

import java.util.HashMap;

public final class HashMapStateB extends WritableValueHolder<HashMap<String, String>> {
}
