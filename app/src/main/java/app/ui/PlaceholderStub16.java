/*
 * Class with no members whose only role is to implement the PerfTag marker.
 */
package app.ui;

public final class PlaceholderStub16 implements PerfTag {
}
