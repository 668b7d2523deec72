/*
 * CohostListener3 implementation that declares no members and adds no behavior.
 */
package app.ui;

public final class EmptyCallback6 implements CohostListener3 {
}
