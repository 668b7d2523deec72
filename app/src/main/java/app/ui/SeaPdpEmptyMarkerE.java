/*
 * Empty final class with only a public no-argument constructor and no state.
 */
package app.ui;

public final class SeaPdpEmptyMarkerE {

    public SeaPdpEmptyMarkerE() {
    }
}
