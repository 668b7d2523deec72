/*
 * Runnable that captures a module and two TEBundle objects and, when run, passes them to
 * AudioDeviceModule.updateParamsInternal.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.utils.TEBundle;

public final class AudioModuleBundlePairCall implements Runnable {
    public final AudioDeviceModule module;
    public final TEBundle firstBundle;
    public final TEBundle secondBundle;

    public AudioModuleBundlePairCall(AudioDeviceModule module, TEBundle firstBundle, TEBundle secondBundle) {
        this.module = module;
        this.firstBundle = firstBundle;
        this.secondBundle = secondBundle;
    }

    @Override
    public final void run() {
        // The bundles are passed in constructor order, first then second, so swapping the
        // arguments at construction swaps them in this call.
        AudioDeviceModule.updateParamsInternal(this.module, this.firstBundle, this.secondBundle);
    }
}
