/*
 * Creates one shared instance of itself when the class loads; there are no other members.
 */
package app.ui;

public final class InstanceHolder11 {
    public static final InstanceHolder11 instance = new InstanceHolder11();
}
