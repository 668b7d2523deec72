/*
 * One boolean test; CompositeCondition2 passes only when every added test returns true.
 */
package app.ui;

public interface Condition3 {
    boolean check();
}
