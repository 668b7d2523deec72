/*
 * Two modes, DISABLED and MESH3D, with DISABLED taking ordinal zero.
 */
package app.ui;

public enum Mesh3dMode {
    DISABLED,
    /** Mesh3D. */
    MESH3D
}
