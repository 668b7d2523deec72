/*
 * Single-method callback taking one on/off flag; PagerScrollEnabler implements it by forwarding
 * the flag to its pager assem.
 */
package app.ui;

public interface ScrollEnabledSetter {
    void setScrollEnabled(boolean enabled);
}
