/*
 * Final class with no members, so it holds no state and no behavior.
 */
package app.ui;

public final class EmptyHelper10 {
}
