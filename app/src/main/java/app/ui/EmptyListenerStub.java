/*
 * Class with no members that only carries the MarkerInterface29 type.
 */
package app.ui;

public final class EmptyListenerStub implements MarkerInterface29 {
}
