/*
 * Routes bitmap-load outcomes to one of four behaviours chosen by the constructor's kind. Kinds 0
 * to 2 treat callback as a Function1 and pass it the bitmap on success or null on failure; kind 2
 * also tolerates a null callback. Kind 3 treats callback as a SuggestAuthPage. On success it hands
 * a DispatchRunnable carrying the bitmap to the page's background image view, and on failure it
 * builds a message from the throwable. Other kinds defer to the superclass.
 */
package app.ui;

import app.lambda.DispatchRunnable;

import android.graphics.Bitmap;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.relation.auth.SuggestAuthPage;

import kotlin.jvm.functions.Function1;

public class BitmapCallback13 extends BitmapLoadCallback {
    public final int kind;
    /**
     * Its runtime type must match kind: Function1 for 0 to 2, SuggestAuthPage for 3. A mismatch
     * throws ClassCastException inside the handler.
     */
    public Object callback;

    public BitmapCallback13(Object callback, int i) {
        kind = i;
        this.callback = callback;
    }

    public static final void notifyLoaded(BitmapCallback13 listener, Bitmap bitmap) {
        Function1 func1 = (Function1) listener.callback;
        func1.invoke(bitmap);
    }

    public static final void notifyLoadedAgain(BitmapCallback13 listener, Bitmap bitmap) {
        Function1 func1 = (Function1) listener.callback;
        func1.invoke(bitmap);
    }

    /**
     * Only the kind-2 handlers check for a null function, so kinds 0 and 1 need a non-null
     * callback or invoke throws NullPointerException.
     */
    public static final void notifyLoadedIfPresent(BitmapCallback13 listener, Bitmap bitmap) {
        Function1 func1 = (Function1) listener.callback;
        if (func1 != null) {
            func1.invoke(bitmap);
        }
    }

    public static final void showOnView(BitmapCallback13 listener, Bitmap bitmap) {
        SmartImageView coverView = ((SuggestAuthPage) listener.callback).getBackgroundImage();
        // When the page has no background image view, the loaded bitmap is dropped and nothing
        // else happens.
        if (coverView != null) {
            // The work is handed to HandlerHook.viewPost together with the view rather than done
            // inline; the runnable gets both the bitmap and the page.
            HandlerHook.viewPost(coverView, new DispatchRunnable(bitmap, (SuggestAuthPage) listener.callback, 84));
        }
    }

    /**
     * The Throwable is not passed on; a null argument is the only failure signal the function
     * receives.
     */
    public static final void notifyFailed(BitmapCallback13 listener, Throwable th) {

        Function1 func1 = (Function1) listener.callback;
        func1.invoke(null);
    }

    public static final void notifyFailedAgain(BitmapCallback13 listener, Throwable th) {

        Function1 func1 = (Function1) listener.callback;
        func1.invoke(null);
    }

    public static final void notifyFailedIfPresent(BitmapCallback13 listener, Throwable th) {

        Function1 func1 = (Function1) listener.callback;
        if (func1 != null) {
            func1.invoke(null);
        }
    }

    /**
     * Kind 3 failure appends the throwable's message after "load fail: ", or null when th is null.
     * The built text is only handed back to StringBuilderUtils.release.
     */
    public static final void logFailure(BitmapCallback13 listener, Throwable th) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("load fail: ").append(th != null ? th.getMessage() : null));
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // The success and failure switches use the same kind numbers, so one instance always pairs
        // matching handlers.
        switch (kind) {
            case 0:
                notifyLoaded((BitmapCallback13) this, bitmap);
                return;
            case 1:
                notifyLoadedAgain((BitmapCallback13) this, bitmap);
                return;
            case 2:
                notifyLoadedIfPresent((BitmapCallback13) this, bitmap);
                return;
            case 3:
                showOnView((BitmapCallback13) this, bitmap);
                return;
            default:
                super.onBitmapLoaded(bitmap);
                return;
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        // Kind 3 does not touch the page on failure; it only builds the log text.
        switch (kind) {
            case 0:
                notifyFailed((BitmapCallback13) this, th);
                return;
            case 1:
                notifyFailedAgain((BitmapCallback13) this, th);
                return;
            case 2:
                notifyFailedIfPresent((BitmapCallback13) this, th);
                return;
            case 3:
                logFailure((BitmapCallback13) this, th);
                return;
            default:
                super.onFailed(th);
                return;
        }
    }
}
