/*
 * Empty final class; only the implicit default constructor exists here.
 */
package app.ui;

public final class EmptyMarkerC30 {
}
