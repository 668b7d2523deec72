/*
 * Lets an InputVideoStream remove itself from the LiveStreamCore input list while holding the
 * shared lock. Outside the lock, it hands the stream and a push setting to ThreadUtils5.post for
 * the main handler.
 */
package app.ui;

import Y.ARunnableS17S0210000_20;

public final class LiveStreamRegistry implements StatusMarker {
    public final LiveStreamCore controller;

    public LiveStreamRegistry(LiveStreamCore engine) {
        controller = engine;
    }

    public final void unregisterStream(InputVideoStream stream) {
        synchronized (controller.inputStreamsLock) {
            controller.inputStreams.remove(stream);
        }
        boolean enable = controller.liveConfig.liveSdkSetting.mPushBase.LLJILJILJ();
        ThreadUtils5.post(controller.mainHandler, new ARunnableS17S0210000_20(stream, this, enable, 11));
    }
}
