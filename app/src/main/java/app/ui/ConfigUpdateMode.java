/*
 * Three-constant enum with ordinals NORMAL 0, RECONFIGURE 1 and DISCARD 2.
 */
package app.ui;

public enum ConfigUpdateMode {
    NORMAL, RECONFIGURE, DISCARD
}
