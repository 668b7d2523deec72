/*
 * Final class that declares nothing, so it has no state to maintain.
 */
package app.ui;

public final class SearchStub {
}
