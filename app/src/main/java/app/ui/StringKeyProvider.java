/*
 * Single-method contract for any object that can supply a string key.
 */
package app.ui;

public interface StringKeyProvider {
    String getKey();
}
