/*
 * Wraps one untyped target and an int selector, and run picks a cleanup routine for selectors 0 to
 * 8; other values do nothing. Each routine casts the target to the type it expects, so a
 * mismatched pair throws ClassCastException. The routines invoke a Function0, clear busy flags,
 * call LIZ(null) on a held _0nDU, cancel a CancelHandler2, dispose a held _0shS, or pass a _01Dh
 * to a resolver.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.AlbumAiContentServiceImpl;

import X._01Dh;
import X._0Gu4;
import X._0nDU;
import X._0shS;
import kotlin.jvm.functions.Function0;

public class DisposeTask implements _0Gu4 {
    public final int type;
    public Object target;

    public DisposeTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                invokeFunction(this);
                return;
            case 1:
                resetAlbumAiRequest(this);
                return;
            case 2:
                resetMusicRequest(this);
                return;
            case 3:
                disposeAliveJob(this);
                return;
            case 4:
                disposeEffectJob(this);
                return;
            case 5:
                resolveSelf(this);
                return;
            case 6:
                cancelHandler(this);
                return;
            case 7:
                resolveTheater(this);
                return;
            case 8:
                disposeSubscription(this);
                return;
            default:
                return;
        }
    }

    public static final void invokeFunction(DisposeTask task) {
        ((Function0) task.target).invoke();
    }

    public static final void resetAlbumAiRequest(DisposeTask task) {
        ((AlbumAiContentServiceImpl) task.target).isFetching = false;
    }

    /**
     * The flag is cleared while holding the holder's monitor, so code that reads or sets it
     * synchronized on the same holder sees the write in order.
     */
    public static final void resetMusicRequest(DisposeTask task) {
        MusicServiceHolder musicServiceHolder = (MusicServiceHolder) task.target;
        synchronized (musicServiceHolder) {
            musicServiceHolder.isRequesting = false;
        }
    }

    /**
     * Calls LIZ(null) on any _0nDU held in the _01Dh slot, then nulls the slot. A second run
     * therefore finds null and skips the call.
     */
    public static final void disposeAliveJob(DisposeTask task) {
        Logger6.debug(AiContentLogTag.TAG, "AiAliveCRR", "disposed");
        _0nDU job = (_0nDU) ((_01Dh) task.target).element;
        if (job != null) {
            job.LIZ(null);
        }
        ((_01Dh) task.target).element = null;
    }

    /**
     * Same steps as disposeAliveJob; only the log tag string differs.
     */
    public static final void disposeEffectJob(DisposeTask task) {
        Logger6.debug(AiContentLogTag.TAG, "AiEffectCRR", "disposed");
        _0nDU job = (_0nDU) ((_01Dh) task.target).element;
        if (job != null) {
            job.LIZ(null);
        }
        ((_01Dh) task.target).element = null;
    }

    public static final void resolveSelf(DisposeTask task) {
        SelfResolver.resolve((_01Dh) task.target);
    }

    public static final void cancelHandler(DisposeTask task) {
        ((CancelHandler2) task.target).cancel();
    }

    public static final void resolveTheater(DisposeTask task) {
        TheaterResolver.resolve((_01Dh) task.target);
    }

    /**
     * Disposes only when a disposable is present and not yet disposed. The field is read again
     * just before dispose, and a null at that point skips the call.
     */
    public static final void disposeSubscription(DisposeTask task) {
        _0shS disposable = ((DisposableHolder) task.target).disposable;
        boolean active = false;
        if (disposable != null && !disposable.isDisposed()) {
            active = true;
        }
        if (active) {
            _0shS current = ((DisposableHolder) task.target).disposable;
            if (current != null) {
                current.dispose();
            }
        }
    }
}
