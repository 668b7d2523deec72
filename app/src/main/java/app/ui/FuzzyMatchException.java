/*
 * Abstract checked exception that fuzzy-matching errors such as InvalidDimensionException extend.
 */
package app.ui;

public abstract class FuzzyMatchException extends Exception {
}
