/*
 * Contract for resolving a String key to a String value, in two forms.
 */
package app.ui;

public interface StringLookup {
    String lookup(String key);
    String get(String key);
}
