/*
 * Abstract root type with no members; CountState2 extends it.
 */
package app.ui;

public abstract class CountBase {
}
