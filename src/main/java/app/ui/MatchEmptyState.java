/*
 * A state subclass that adds no fields and relies only on what its base holds.
 */
package app.ui;

public final class MatchEmptyState extends BaseState5 {

}
