/*
 * An empty final class, holding no state and no methods.
 */
package app.ui;

public final class SpareHolder2 {

    }
