/*
 * Enumerates two build modes, with DEBUG declared first at ordinal zero.
 */
package app.ui;

public enum BuildMode {
    DEBUG,
    RELEASE;

    BuildMode() {
    }
}
