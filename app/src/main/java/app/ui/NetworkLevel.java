/*
 * Grades network quality; the speed-test sheet handles GOOD and NORMAL together.
 */
package app.ui;

public enum NetworkLevel {
    DEFAULT,
    POOR_NETWORK,
    NORMAL_NETWORK,
    GOOD_NETWORK
}
