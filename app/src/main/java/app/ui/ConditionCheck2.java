/*
 * Single-method boolean check, usable as a functional interface or lambda target.
 */
package app.ui;

public interface ConditionCheck2 {

    boolean check();
}
