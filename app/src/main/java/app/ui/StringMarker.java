package app.ui;

/**
 * Declares no methods; StringResourceHolder2 implements it.
 */
public interface StringMarker {
}
