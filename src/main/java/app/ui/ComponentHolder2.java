/*
 * Holds one shared, mutable static CountDownHelper2 reference, null until it is assigned.
 */
package app.ui;

public final class ComponentHolder2 {
    public static CountDownHelper2 instance;
}
