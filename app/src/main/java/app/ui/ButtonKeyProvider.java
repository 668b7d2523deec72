/*
 * Declares one method that supplies a key string for a button.
 */
package app.ui;

public interface ButtonKeyProvider {
    String getKey();
}
