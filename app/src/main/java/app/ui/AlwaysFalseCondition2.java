/*
 * Condition4 whose test always answers false, with no state.
 */
package app.ui;

public final class AlwaysFalseCondition2 implements Condition4 {
    @Override
    public final boolean test() {
        return false;
    }
}
