/*
 * Wraps the success, cancel and failure results of a bitmap task in runnables and hands them to
 * MainThreadRunner6.runOnMainThread. When kind is 0 the host is cast to BitmapCallback18, and when
 * kind is 1 it is cast to BitmapLoadHost. The cast happens only when an event arrives, so a host
 * of the wrong type fails then, not at construction. Progress reports, and every event for any
 * other kind, are dropped.
 */
package app.ui;

import Y.ARunnableS117S0100000_32;
import Y.ARunnableS98S0200000_32;

import android.graphics.Bitmap;

// Bitmap callback that forwards results to the main thread; the target is selected by kind.
public class BitmapTaskCallback implements BitmapCallback12 {
    /**
     * Set once at construction and picks both the host type and the runnable arguments, while host
     * stays a public, reassignable field.
     */
    public final int kind;
    public Object host;

    public BitmapTaskCallback(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public static final void onSuccessMainThread0(BitmapTaskCallback outer, Bitmap data) {
        // The bitmap and the trailing integer go unchanged into the runnable's constructor; this
        // method does no work beyond building the runnable and handing it off.
        MainThreadRunner6.runOnMainThread(new ARunnableS98S0200000_32((BitmapCallback18) outer.host, data, 37));
    }

    public static final void onSuccessMainThread1(BitmapTaskCallback outer, Bitmap data) {
        MainThreadRunner6.runOnMainThread(new ARunnableS98S0200000_32((BitmapLoadHost) outer.host, data, 42));
    }

    public static final void onCanceledMainThread0(BitmapTaskCallback outer) {
        MainThreadRunner6.runOnMainThread(new ARunnableS117S0100000_32((BitmapCallback18) outer.host, 143));
    }

    public static final void onCanceledMainThread1(BitmapTaskCallback outer) {
        MainThreadRunner6.runOnMainThread(new ARunnableS117S0100000_32((BitmapLoadHost) outer.host, 165));
    }

    public static final void onFailedMainThread0(BitmapTaskCallback outer, Throwable throwable) {
        // Failure uses the same runnable class as cancellation, with the throwable added as an
        // extra constructor argument.
        MainThreadRunner6.runOnMainThread(new ARunnableS117S0100000_32((BitmapCallback18) outer.host, throwable, 144));
    }

    public static final void onFailedMainThread1(BitmapTaskCallback outer, Throwable throwable) {
        MainThreadRunner6.runOnMainThread(new ARunnableS117S0100000_32((BitmapLoadHost) outer.host, throwable, 166));
    }

    /**
     * Both progress hooks are empty, so onProgress has no effect for any kind.
     */
    public static final void onProgressNoop0(BitmapTaskCallback outer, float progress) {
    }

    public static final void onProgressNoop1(BitmapTaskCallback outer, float progress) {
    }

    @Override
    public final void onSuccess(Bitmap data) {
        switch (kind) {
            case 0: onSuccessMainThread0(this, data); break;
            case 1: onSuccessMainThread1(this, data); break;
            default: break;
        }
    }

    @Override
    public final void onCanceled() {
        switch (kind) {
            case 0: onCanceledMainThread0(this); break;
            case 1: onCanceledMainThread1(this); break;
            default: break;
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        switch (kind) {
            case 0: onFailedMainThread0(this, throwable); break;
            case 1: onFailedMainThread1(this, throwable); break;
            default: break;
        }
    }

    @Override
    public final void onProgress(float progress) {
        switch (kind) {
            case 0: onProgressNoop0(this, progress); break;
            case 1: onProgressNoop1(this, progress); break;
            default: break;
        }
    }
}
