/*
 * Video colour standards BT.601, BT.709 and BT.2020 with PQ or HLG, plus UNKNOWN.
 */
package app.ui;

public enum ColorSpace2 {
    UNKNOWN, BT601, BT709, BT2020_PQ, BT2020_HLG;

    private ColorSpace2() {}
}
