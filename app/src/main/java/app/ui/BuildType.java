/*
 * Enumerates two build types, with RELEASE declared first at ordinal zero.
 */
package app.ui;

public enum BuildType {
    RELEASE,
    DEBUG;

    BuildType() {
    }
}
