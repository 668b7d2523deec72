/*
 * Stateless class exposing one shared instance created at class load.
 */
package app.ui;

public final class ObjectHolder2 {
    public static final ObjectHolder2 INSTANCE = new ObjectHolder2();
}
