/*
 * One boolean check; PovCardAssemChecker implements it by delegating to an assem.
 */
package app.ui;

public interface CheckPredicate {
    boolean check();
}
