/*
 * Single-method contract that answers a yes-or-no condition each time it is asked.
 */
package app.ui;

public interface ConditionCheck {
    boolean check();
}
