/*
 * Pairs the target for a primary area redirect with the target used on the fallback pass, which
 * may be null.
 */
package app.ui;

public final class RedirectRule {

    public final AreaTarget primaryTarget; 

    public final AreaTarget fallbackTarget; 


    public RedirectRule(AreaTarget primaryTarget, AreaTarget fallbackTarget) {
        this.primaryTarget = primaryTarget;
        this.fallbackTarget = fallbackTarget;
    }
}
