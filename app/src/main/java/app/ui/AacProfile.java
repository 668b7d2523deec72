/*
 * Defines the two AAC profile choices, LC and HE, as constants.
 */
package app.ui;

public enum AacProfile {
    LC,
    HE
}
