/*
 * Abstract CountBase subtype with no members; HotCountRecord extends it.
 */
package app.ui;

public abstract class CountState2 extends CountBase {
}
