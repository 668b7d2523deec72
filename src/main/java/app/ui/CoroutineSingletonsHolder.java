/*
 * Empty subclass of SuspendMarkers that adds no members of its own.
 */
package app.ui;

public final class CoroutineSingletonsHolder extends SuspendMarkers {
}
