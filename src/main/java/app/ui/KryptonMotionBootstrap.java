/*
 * At bootstrap, after the parent's handling, binds the app's motion id to the motion SDK. A null
 * id skips binding.
 */
package app.ui;

import com.bytedance.interaction.game.ext.motion.MotionSdk;
import com.zenlafen.canvas.KryptonApp;

import app.module.LifecycleListener;

public final class KryptonMotionBootstrap extends LifecycleListener {
    @Override
    public final void onBootstrap(KryptonApp app) {
        super.onBootstrap(app);
        Long motionId = app.LJIIIIZZ;
        if (motionId != null) {
            long it = motionId.longValue();
            MotionSdk.INSTANCE.bindMotion(it);
        }
    }
}
