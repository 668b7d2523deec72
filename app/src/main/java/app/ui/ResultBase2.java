/*
 * Abstract class with no members; IntTextResult extends it as a result.
 */
package app.ui;

public abstract class ResultBase2 {
}
