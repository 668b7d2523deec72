/*
 * Two scroll states, NORMAL when at rest and SCROLLING.
 */
package app.ui;

public enum ScrollState4 {
    NORMAL, SCROLLING;

    private ScrollState4() {}
}
