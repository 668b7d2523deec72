/*
 * ConfigSetter that does not apply setting calls on the caller's thread. Each overridden call only
 * builds a runnable from its arguments and this setter, then posts it to a Handler through
 * ViewUtils5.postRunnable. Static Inner helpers hold the work for several of these calls. They
 * apply the base-class behavior through private super$ bridges, because static code cannot call
 * super directly. For clearing the reporter listener and for external logs, they also forward the
 * call to a delegate setter. Callers must therefore not expect a setting to take effect before the
 * call returns.
 */
package app.ui;

import Y.ARunnableS108S0100000_23;
import Y.ARunnableS26S1100000_23;
import Y.ARunnableS2S0100002_23;
import Y.ARunnableS89S0200000_23;
import Y.ARunnableS9S2100000_23;

import android.os.Handler;

public final class AsyncConfigSetter extends ConfigSetter {
    /**
     * Second setter that receives the clearSdkReporterListener and setExternalLog calls from the
     * matching Inner helpers. It is told nothing about volume, mute or scene tags.
     */
    public final ConfigSetter delegate;
    /**
     * Handler whose thread runs the posted runnables, so its queue decides when and in what order
     * the settings apply.
     */
    public final Handler handler;

    public AsyncConfigSetter(PlayerDelegate4 config, ConfigSetter setter, Handler handler) {
        super(config);
        this.delegate = setter;
        this.handler = handler;
    }

    @Override
    public final void setSdkReporterListener(EventListener12 listener) {
        // Returns at once. Nothing about the listener changes on the caller's thread.
        ViewUtils5.postRunnable(this.handler, new ARunnableS89S0200000_23(listener, this, 54));
    }

    @Override
    public final void clearSdkReporterListener(EventListener12 eventListener12) {
        // Posting puts this clear in the handler's queue behind any setter calls that were posted
        // before it.
        ViewUtils5.postRunnable(this.handler, new ARunnableS89S0200000_23(eventListener12, this, 56));
    }

    /**
     * The listener is cleared in two places: here, where the base class clears it only if it is
     * the registered instance, and on the delegate.
     */
    public static void clearSdkReporterListenerInner(AsyncConfigSetter setter, EventListener12 eventListener12) {
        Trace.beginSection("AsyncConfigSetter@da8d.clearSdkReporterListener$1L");
        setter.super$clearSdkReporterListener(eventListener12);
        setter.delegate.clearSdkReporterListener(eventListener12);
        Trace.endSection("AsyncConfigSetter@da8d.clearSdkReporterListener$1L");
    }

    @Override
    public final void setExternalLog(String log) {
        // Returns before the log value reaches the config or the delegate.
        ViewUtils5.postRunnable(this.handler, new ARunnableS26S1100000_23(this, log, 16));
    }

    /**
     * The base class passes the log to its PlayerDelegate4, and the same log then goes to the
     * delegate setter.
     */
    public static void setExternalLogInner(AsyncConfigSetter setter, String log) {
        Trace.beginSection("AsyncConfigSetter@da8d.setExternalLog$1L");
        setter.super$setExternalLog(log);
        setter.delegate.setExternalLog(log);
        Trace.endSection("AsyncConfigSetter@da8d.setExternalLog$1L");
    }

    @Override
    public final void setExternalLogListener(ExternalLogListener externalLogListener) {
        // Posted like the other calls, so the listener field is not updated on the caller's
        // thread.
        ViewUtils5.postRunnable(this.handler, new ARunnableS89S0200000_23(externalLogListener, this, 55));
    }

    @Override
    public final void setVodSceneTag(String scene, String tag) {
        ViewUtils5.postRunnable(this.handler, new ARunnableS9S2100000_23(this, scene, tag, 4));
    }

    /**
     * Only the base implementation runs, and the delegate never receives scene tags from this
     * helper.
     */
    public static void setVodSceneTagInner(AsyncConfigSetter setter, String scene, String tag) {
        Trace.beginSection("AsyncConfigSetter@da8d.setVodSceneTag$1L");
        setter.super$setVodSceneTag(scene, tag);
        Trace.endSection("AsyncConfigSetter@da8d.setVodSceneTag$1L");
    }

    @Override
    public final void setVolume(float left, float right) {
        ViewUtils5.postRunnable(this.handler, new ARunnableS2S0100002_23(this, left, right, 1));
    }

    /**
     * Sets the volume only on this setter's PlayerDelegate4, not on the delegate.
     */
    public static void setVolumeInner(AsyncConfigSetter setter, float left, float right) {
        Trace.beginSection("AsyncConfigSetter@da8d.setVolume$1L");
        setter.super$setVolume(left, right);
        Trace.endSection("AsyncConfigSetter@da8d.setVolume$1L");
    }

    @Override
    public final void mute() {
        ViewUtils5.postRunnable(this.handler, new ARunnableS108S0100000_23(this, 113));
    }

    /**
     * The base mute sets both channel volumes to 0.
     */
    public static void muteInner(AsyncConfigSetter setter) {
        Trace.beginSection("AsyncConfigSetter@da8d.mute$1L");
        setter.super$mute();
        Trace.endSection("AsyncConfigSetter@da8d.mute$1L");
    }

    @Override
    public final void unmute() {
        ViewUtils5.postRunnable(this.handler, new ARunnableS108S0100000_23(this, 114));
    }

    /**
     * The base unmute sets both channel volumes to 1.0, not back to any earlier custom level.
     */
    public static void unmuteInner(AsyncConfigSetter setter) {
        Trace.beginSection("AsyncConfigSetter@da8d.unmute$1L");
        setter.super$unmute();
        Trace.endSection("AsyncConfigSetter@da8d.unmute$1L");
    }

    // Let the static helpers reach the superclass implementations.
    private void super$clearSdkReporterListener(EventListener12 eventListener12) {
        super.clearSdkReporterListener(eventListener12);
    }

    private void super$mute() {
        super.mute();
    }

    private void super$setExternalLog(String log) {
        super.setExternalLog(log);
    }

    private void super$setVodSceneTag(String scene, String tag) {
        super.setVodSceneTag(scene, tag);
    }

    private void super$setVolume(float left, float right) {
        super.setVolume(left, right);
    }

    private void super$unmute() {
        super.unmute();
    }
}
