/*
 * Returns the player info provider of the controller's current mixer, or null when it has none;
 * getMixer is called on each invoke, so a replaced mixer is picked up.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LiveStreamMixer;

import kotlin.jvm.functions.Function0;

public final class PlayerInfoSupplier extends LambdaBase implements Function0 {
    public final AdjustHost controller;

    @Override
    public final Object invoke() {
        LiveStreamMixer mixer = this.controller.getMixer();
        if (mixer != null) {
            return mixer.getPlayerInfoProvider();
        }
        return null;
    }

    public PlayerInfoSupplier(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
