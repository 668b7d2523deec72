/*
 * Final class with no members, holding no state and no behavior.
 */
package app.ui;

public final class EmptyHolder55 {
}
