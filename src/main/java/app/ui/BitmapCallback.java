/*
 * Image-load callback that routes each bitmap, failure, cancel or progress event to a static
 * handler picked by a kind code fixed at construction, and defers to BitmapLoadCallback for other
 * kinds. Kind 0 hands a loaded bitmap to a Function2 through a coroutine on the main dispatcher.
 * Kind 1 builds a timestamped .png path in the cache directory and passes the bitmap, a LocalFile
 * and its Function1 to a BitmapSaveTask on the IO dispatcher. It reports every failure by invoking
 * that function with null. Kind 2 sets or clears a button's start icon. The owner and listener
 * fields carry each kind's context and are cast to the types that kind expects, so they must match
 * the kind.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// One callback class for several call sites; kind selects which handler variant runs.
public class BitmapCallback extends BitmapLoadCallback {
    /**
     * Kinds 0, 1 and 2 have their own bitmap and failure handlers; any other value keeps
     * BitmapLoadCallback's behaviour for every event.
     */
    public final int kind;
    /**
     * Cast per kind when a handler runs: kind 0 expects a ScopedContext, kind 1 a ScopeHolder4 and
     * kind 2 a TuxButton; a mismatched object fails with ClassCastException only at that point.
     */
    public Object owner;
    /**
     * Kind 0 expects a Function2, kind 1 a Function1 that receives null on failure, and kind 2 a
     * View whose context supplies the Resources for the drawable.
     */
    public Object listener;

    public BitmapCallback(Object owner, Object listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        switch (kind) {
            case 0:
                onBitmap$0(this, bitmap);
                return;
            case 1:
                onBitmap$1(this, bitmap);
                return;
            case 2:
                onBitmap$2(this, bitmap);
                return;
            default:
                super.onBitmap(bitmap);
                return;
        }
    }

    @Override
    public final void onCanceled() {
        // Only kind 0 overrides cancel, and its handler is empty, so cancels are dropped for kind
        // 0 while kinds 1 and 2 fall through to the superclass.
        if (kind != 0) {
            super.onCanceled();
            return;
        }
        onCanceled$0(this);
    }

    @Override
    public final void onFailed(Throwable th) {
        switch (kind) {
            case 0:
                onFailed$0(this, th);
                return;
            case 1:
                onFailed$1(this, th);
                return;
            case 2:
                onFailed$2(this, th);
                return;
            default:
                super.onFailed(th);
                return;
        }
    }

    @Override
    public final void onProgress(float f) {
        // Progress follows the same split as cancel: kind 0 swallows it and every other kind uses
        // the superclass.
        if (kind != 0) {
            super.onProgress(f);
            return;
        }
        onProgress$0(this, f);
    }

    public static final void onBitmap$0(BitmapCallback bitmapCallback, Bitmap bitmap) {
        // A null bitmap is ignored here, and kind 0 reports no failure for it.
        if (bitmap != null) {
            ScopedContext scopedContext = (ScopedContext) bitmapCallback.owner;
            Function2 function2 = (Function2) bitmapCallback.listener;
            // The loader coroutine is launched in the owner's scope on the main dispatcher and
            // carries both the Function2 and the bitmap.
            CoroutineLauncher6.launch(scopedContext.scope, CoroutineDispatchers.mainDispatcher, null, new AmberAlertBackgroundLoader(function2, bitmap, null), 2);
        }
    }

    public static final void onBitmap$1(BitmapCallback bitmapCallback, Bitmap bitmap) {
        // A null bitmap is treated as a failure with no throwable, which for kind 1 ends with the
        // listener receiving null.
        if (bitmap == null) {
            bitmapCallback.onFailed((Throwable) null);
            return;
        }
        // The name is the current time in milliseconds plus .png, for example 123456.png in the
        // cache directory, so two saves in the same millisecond get the same path.
        String buildFilePath = FilePathHelper.buildFilePath(FilePathHelper.cacheDir, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(System.currentTimeMillis()).append(".png")));
        LocalFile localFile;
        try {
            List<String> list = TempFileStore.paths;
            TempFileStore.check(buildFilePath);
            localFile = new LocalFile(buildFilePath);
        } catch (Exception unused) {
            bitmapCallback.onFailed((Throwable) null);
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            return;
        }
        AppLog3.info("ImageLoader", "onComplete, AmeAnrOpt enable");
        ScopeHolder4 scopeHolder = (ScopeHolder4) bitmapCallback.owner;
        Function1 function1 = (Function1) bitmapCallback.listener;
        // The save task runs on the IO dispatcher in the scope taken from the owner's lazy value,
        // and it also receives the listener and this callback.
        CoroutineLauncher6.launch((CoroutineContextHolder) scopeHolder.scopeLazy.getValue(), CoroutineDispatchers.ioDispatcher, null, new BitmapSaveTask(bitmap, localFile, function1, bitmapCallback, null), 2);
    }

    public static final void onBitmap$2(BitmapCallback bitmapCallback, Bitmap bitmap) {
        BitmapDrawable bitmapDrawable;
        // The button cast runs before the null check, so a wrong owner type fails even when the
        // bitmap is null.
        TuxButton tuxButton = (TuxButton) bitmapCallback.owner;
        if (bitmap != null) {
            Resources resources = ((View) bitmapCallback.listener).getContext().getResources();
            bitmapDrawable = new BitmapDrawable(resources, bitmap);
        } else {
            bitmapDrawable = null;
        }
        // With a null bitmap the drawable stays null, which clears the button's start icon instead
        // of leaving an old one.
        tuxButton.setButtonStartIconDrawable(bitmapDrawable);
    }

    public static final void onCanceled$0(BitmapCallback bitmapCallback) {
    }

    public static final void onFailed$0(BitmapCallback bitmapCallback, Throwable th) {
        // The message uses the throwable's cause rather than the throwable itself; with a null
        // throwable the text becomes "onFailed: null".
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onFailed: ").append(th != null ? th.getCause() : null));
    }

    /**
     * Every kind 1 failure path ends here: a reported load error, a null bitmap, or a failed file
     * setup all invoke the listener with null.
     */
    public static final void onFailed$1(BitmapCallback bitmapCallback, Throwable th) {
        AppLog3.debug("ImageLoader", "download fail");
        ((Function1) bitmapCallback.listener).invoke(null);
    }

    public static final void onFailed$2(BitmapCallback bitmapCallback, Throwable th) {
    }

    public static final void onProgress$0(BitmapCallback bitmapCallback, float f) {
    }
}
