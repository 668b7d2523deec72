/*
 * Declares one check() that reports whether the condition holds.
 */
package app.ui;

public interface AuthCondition {
    boolean check();
}
