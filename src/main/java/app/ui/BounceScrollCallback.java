/*
 * Holds the panel whose texts BounceViewPager fades during an over-pull.
 */
package app.ui;

public final class BounceScrollCallback implements BounceScrollListener {
    public final TemplatePanelView owner;

    public BounceScrollCallback(TemplatePanelView owner) {
        this.owner = owner;
    }
}
