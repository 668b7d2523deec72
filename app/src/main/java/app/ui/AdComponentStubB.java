/*
 * Empty final class with no members, holding no state and doing no work.
 */
package app.ui;

public final class AdComponentStubB {
}
