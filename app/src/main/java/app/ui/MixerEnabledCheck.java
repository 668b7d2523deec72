/*
 * Returns true when the controller reports the mixer enabled or the link context is in anchor
 * mode; anchorMode is read only when the first check is false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MixerEnabledCheck extends Lambda implements Function0 {
    public final AdjustHost controller;

    @Override
    public Object invoke() {
        return this.controller.isMixerEnabled() || this.controller.linkContext.anchorMode;
    }

    public MixerEnabledCheck(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
