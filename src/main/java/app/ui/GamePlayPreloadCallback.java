/*
 * Handles a bitmap load in one of four modes picked by type, casting target to what that mode
 * needs. Types 0 and 1 pass the bitmap to a Function1, type 2 submits a background task on the
 * bitmap and a GradientColors2 and chains AnchorCallbacks after it, and type 3 stores it as the
 * full-screen gameplay background. Only type 3 logs cancellation and failure; progress is ignored
 * for every type, and a type outside 0 to 3 makes every callback do nothing.
 */
package app.ui;

import Y.ACallableS227S0200000_24;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinFullScreenGamePlayAssem;

import kotlin.jvm.functions.Function1;

/**
 * Bitmap callback whose behaviour is chosen by {@code type}; {@code target} is the owner
 * the selected behaviour works on.
 */
public class GamePlayPreloadCallback implements BitmapCallback12 {
    /**
     * Final, so one instance keeps the same mode for load, cancel, failure and progress.
     */
    public final int type;
    /**
     * Cast without a check in each handler: a Function1 for types 0 and 1, a GradientColors2 for
     * type 2 and a BulletinFullScreenGamePlayAssem for type 3.
     */
    public Object target;

    public GamePlayPreloadCallback(Object owner, int type) {
        this.type = type;
        this.target = owner;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        switch (type) {
            case 0:
                forwardBitmap((GamePlayPreloadCallback) this, bitmap);
                break;
            case 1:
                forwardBitmapAlt((GamePlayPreloadCallback) this, bitmap);
                break;
            case 2:
                scheduleBitmapTask((GamePlayPreloadCallback) this, bitmap);
                break;
            case 3:
                storeBackgroundBitmap((GamePlayPreloadCallback) this, bitmap);
                break;
        }
    }

    @Override
    public final void onCanceled() {
        // Types 0 to 2 drop cancellation silently; only type 3 logs it.
        switch (type) {
            case 0:
                noopCancel((GamePlayPreloadCallback) this);
                break;
            case 1:
                noopCancelAlt((GamePlayPreloadCallback) this);
                break;
            case 2:
                noopCancelAlt2((GamePlayPreloadCallback) this);
                break;
            case 3:
                logCanceled((GamePlayPreloadCallback) this);
                break;
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        // Failure follows the same split as cancellation, so types 0 to 2 give their owner no
        // signal of it.
        switch (type) {
            case 0:
                noopFailed((GamePlayPreloadCallback) this, throwable);
                break;
            case 1:
                noopFailedAlt((GamePlayPreloadCallback) this, throwable);
                break;
            case 2:
                noopFailedAlt2((GamePlayPreloadCallback) this, throwable);
                break;
            case 3:
                logFailed((GamePlayPreloadCallback) this, throwable);
                break;
        }
    }

    @Override
    public final void onProgress(float progress) {
        switch (type) {
            case 0:
                noopProgress((GamePlayPreloadCallback) this, progress);
                break;
            case 1:
                noopProgressAlt((GamePlayPreloadCallback) this, progress);
                break;
            case 2:
                noopProgressAlt2((GamePlayPreloadCallback) this, progress);
                break;
            case 3:
                noopProgressAlt3((GamePlayPreloadCallback) this, progress);
                break;
        }
    }

    /**
     * Types 0 and 1 behave the same: the bitmap goes to the function unchanged, and the function's
     * return value is discarded.
     */
    public static final void forwardBitmap(GamePlayPreloadCallback unused, Bitmap bitmap) {
        ((Function1) unused.target).invoke(bitmap);
    }

    public static final void forwardBitmapAlt(GamePlayPreloadCallback unused, Bitmap bitmap) {
        ((Function1) unused.target).invoke(bitmap);
    }

    public static final void logCanceled(GamePlayPreloadCallback unused) {
        BulletinUtils.logBoardVerbose("GamePlay background preload canceled");
    }

    public static final void logFailed(GamePlayPreloadCallback unused, Throwable throwable) {
        // A null throwable makes the appended message null rather than throwing.
        BulletinUtils.logBoardVerbose(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("GamePlay background preload failed: ").append(throwable != null ? throwable.getMessage() : null)));
    }

    /**
     * Progress is discarded in every mode.
     */
    public static final void noopProgress(GamePlayPreloadCallback unused, float v) {
    }

    public static final void noopProgressAlt(GamePlayPreloadCallback unused, float v) {
    }

    public static final void noopProgressAlt2(GamePlayPreloadCallback unused, float v) {
    }

    public static final void noopProgressAlt3(GamePlayPreloadCallback unused, float v) {
    }

    public static final void noopCancel(GamePlayPreloadCallback unused) {
    }

    public static final void noopCancelAlt(GamePlayPreloadCallback unused) {
    }

    public static final void noopCancelAlt2(GamePlayPreloadCallback unused) {
    }

    public static final void noopFailed(GamePlayPreloadCallback unused, Throwable throwable) {
    }

    public static final void noopFailedAlt(GamePlayPreloadCallback unused, Throwable throwable) {
    }

    public static final void noopFailedAlt2(GamePlayPreloadCallback unused, Throwable throwable) {
    }

    public static final void scheduleBitmapTask(GamePlayPreloadCallback unused, Bitmap bitmap) {
        // Hands the bitmap and the gradient target to a callable on TaskExecutor9, then runs
        // AnchorCallbacks on TaskExecutor9.executor once that task finishes.
        TaskExecutor9.submit(new ACallableS227S0200000_24(bitmap, (GradientColors2) unused.target, 3))
            .continueWith(new AnchorCallbacks((GradientColors2) unused.target, 1), TaskExecutor9.executor, null);
    }

    // Keeps the preloaded background and applies it right away when the assem is ready for it.
    public static final void storeBackgroundBitmap(GamePlayPreloadCallback unused, Bitmap bitmap) {
        ((BulletinFullScreenGamePlayAssem) unused.target).backgroundBitmap = bitmap;
        ((BulletinFullScreenGamePlayAssem) unused.target).fullScreenEnabled = true;
        // The bitmap and flag are set before the log and the edit-mode check, so applyActivityUI
        // sees the new background.
        BulletinUtils.logBoard("GamePlay background preloaded successfully");
        // Outside edit mode only the fields change; nothing here applies them.
        if (((BulletinFullScreenGamePlayAssem) unused.target).isEditMode()) {
            ((BulletinFullScreenGamePlayAssem) unused.target).applyActivityUI();
        }
    }
}
