/*
 * Pairs a mutable integer target id with a BwProbeLiveType scene.
 */
package app.ui;

public final class ProbeTarget {
    public int targetId;
    public BwProbeLiveType scene;

}
