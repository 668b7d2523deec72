/*
 * Wraps one IconAnimator in a final field set by the constructor.
 */
package app.ui;

public final class ReachCfgHolder {
    public final IconAnimator config;

    public ReachCfgHolder(IconAnimator config) {
        this.config = config;
    }
}
