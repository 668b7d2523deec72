/*
 * Adds no members of its own, so implementers take on only DiffItem2's contract.
 */
package app.ui;

public interface MarkerInterface3 extends DiffItem2 {
}
