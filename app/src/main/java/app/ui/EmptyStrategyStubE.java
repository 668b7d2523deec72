/*
 * Final class left with no members and no behaviour.
 */
package app.ui;

public final class EmptyStrategyStubE {
}
