/*
 * Derives an int from two string keys, by a rule each implementation defines.
 */
package app.ui;

public interface KeyGenerator2 {
    int generate(String key1, String key2);
}
