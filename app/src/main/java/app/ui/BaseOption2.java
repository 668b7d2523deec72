/*
 * Empty abstract base type that BooleanOption and DefaultOption extend.
 */
package app.ui;

public abstract class BaseOption2 {
}
