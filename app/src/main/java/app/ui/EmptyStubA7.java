/*
 * Final class with no members beyond its implicit default constructor.
 */
package app.ui;

public final class EmptyStubA7 {
}
