/*
 * Maps one string to another; FuzzyMatcher applies a list of these to queries and to search text.
 */
package app.ui;

public interface StringTransform {
    String transform(String str);
}
