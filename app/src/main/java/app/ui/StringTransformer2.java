/*
 * Declares one method that maps a String to another String.
 */
package app.ui;

public interface StringTransformer2 {
    String transform(String value);
}
