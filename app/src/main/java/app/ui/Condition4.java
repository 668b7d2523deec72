/*
 * Single boolean check, implemented here by SizeCondition and AlwaysFalseCondition2.
 */
package app.ui;

public interface Condition4 {
    boolean test();
}
