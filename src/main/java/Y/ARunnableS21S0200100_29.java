/*
 * Packs five small jobs into one Runnable, and run() picks one by variant. Variant 0 loads a value
 * from a MusicDiskLruCache for the key in longArg and hands it to a Function1. Variants 1 and 2
 * write a millisecond countdown as mm:ss into a video time view. Variants 3 and 4 call the
 * recorder of an EcTakePhotoActivity and then jump to the photo result with the captured Bitmap.
 * The same three fields carry every job's inputs, so their types depend on variant, and every job
 * runs inside a static wrapper that brackets it with TraceLogger.begin and end under its own label
 * and swallows a throwable only when ExceptionFilter.shouldIgnore accepts it.
 */
package Y;

import X.ExceptionFilter;
import X.MusicDiskLruCache;
import X.TraceLogger;
import X.VideoTimeView;
import X.VideoTimeViewWithHost;
import X.ViewUtils5;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;
import com.ss.android.ugc.aweme.shortvideo.model.PageType;
import com.ss.android.vesdk.VERecorder;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public class ARunnableS21S0200100_29 implements Runnable
{
    // Selects which of the merged runnable bodies run() executes.
    public final int variant;
    /**
     * Receiver of the job: the cache for variant 0, the time view for 1 and 2, and the activity
     * for 3 and 4.
     */
    public Object target;
    /**
     * Cache key for variant 0, remaining milliseconds for 1 and 2, and the last argument of
     * jumpToResult for 3 and 4.
     */
    public long longArg;
    /**
     * Result callback for variant 0 and the captured Bitmap for 3 and 4; variants 1 and 2 do not
     * read it.
     */
    public Object arg;

    public ARunnableS21S0200100_29(final Object target, final long longArg, final Object arg, final int variant) {
        this.variant = variant;
        this.target = target;
        this.longArg = longArg;
        this.arg = arg;
    }

    public static final void removeUnusedKey(final ARunnableS21S0200100_29 runnable) {
        TraceLogger.begin("MusicDiskLruCache@763.removeUnusedKey$1");
        try {
            // The second argument is always true here, and the returned long is boxed when it is
            // passed to invoke.
            final long loadValue = ((MusicDiskLruCache)runnable.target).loadValue(runnable.longArg, true);
            ((Function1)runnable.arg).invoke(loadValue);
        }
        catch (final Throwable t) {
            // A rethrown throwable skips the TraceLogger.end below, so end is reached only after
            // normal completion or an ignored throwable; every wrapper in this class works this
            // way.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("MusicDiskLruCache@763.removeUnusedKey$1");
    }

    public static final void runSingleVideoCountdown(final ARunnableS21S0200100_29 runnable) {
        TraceLogger.begin("MMKSingleVideoView@a724.updateCountdownText$1$1");
        try {
            runnable.updateSingleVideoCountdownText();
        }
        catch (final Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("MMKSingleVideoView@a724.updateCountdownText$1$1");
    }

    public static final void runEcVideoCountdown(final ARunnableS21S0200100_29 runnable) {
        TraceLogger.begin("EcVideoView@8143.updateCountdownText$1$1");
        try {
            runnable.updateEcVideoCountdownText();
        }
        catch (final Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("EcVideoView@8143.updateCountdownText$1$1");
    }

    public static final void shotScreenFirstCallback(final ARunnableS21S0200100_29 runnable) {
        TraceLogger.begin("EcTakePhotoActivity@354a.shotScreen$shotScreenSettings$1$1");
        try {
            final VERecorder recorder = ((EcTakePhotoActivity)runnable.target).recorder;
            if (recorder != null) {
                // The recorder call runs only when the activity still holds a recorder, while
                // jumpToResult runs either way.
                recorder.LJJLIIIIJ();
            }
            ((EcTakePhotoActivity)runnable.target).jumpToResult(null, PageType.TAKE_PHOTO, null, null, (Bitmap)runnable.arg, runnable.longArg);
        }
        catch (final Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("EcTakePhotoActivity@354a.shotScreen$shotScreenSettings$1$1");
    }

    /**
     * Same body as shotScreenFirstCallback; only the trace label differs, so the two call sites
     * show up apart in traces.
     */
    public static final void shotScreenSecondCallback(final ARunnableS21S0200100_29 runnable) {
        TraceLogger.begin("EcTakePhotoActivity@354a.shotScreen$shotScreenSettings$1$2");
        try {
            final VERecorder recorder = ((EcTakePhotoActivity)runnable.target).recorder;
            if (recorder != null) {
                recorder.LJJLIIIIJ();
            }
            ((EcTakePhotoActivity)runnable.target).jumpToResult(null, PageType.TAKE_PHOTO, null, null, (Bitmap)runnable.arg, runnable.longArg);
        }
        catch (final Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("EcTakePhotoActivity@354a.shotScreen$shotScreenSettings$1$2");
    }

    // Shows the remaining time (milliseconds in longArg) as mm:ss.
    public final void updateSingleVideoCountdownText() {
        final VideoTimeViewWithHost videoTimeViewWithHost = (VideoTimeViewWithHost)this.target;
        // Integer division truncates, so 125999 ms gives 125 s and the text 02:05, while anything
        // under 1000 ms, or a negative value, shows 00:00.
        final long seconds = this.longArg / 1000;
        String format;
        if (seconds <= 0L) {
            format = "00:00";
        }
        else {
            // Minutes are not capped, so 6000 s prints as 100:00. A null result from format
            // returns early and leaves the current text untouched.
            format = ViewUtils5.format(Locale.US, "%02d:%02d", new Object[] { seconds / 60L, seconds % 60L });
            if (format == null) {
                return;
            }
        }
        // A view without a timeText is skipped silently.
        final TextView textView = videoTimeViewWithHost.timeText;
        if (textView != null) {
            textView.setText((CharSequence)format);
        }
    }

    // Shows the remaining time (milliseconds in longArg) as mm:ss.
    public final void updateEcVideoCountdownText() {
        // Same steps as updateSingleVideoCountdownText, but for a VideoTimeView target.
        final VideoTimeView videoTimeView = (VideoTimeView)this.target;
        final long seconds = this.longArg / 1000;
        String format;
        if (seconds <= 0L) {
            format = "00:00";
        }
        else {
            format = ViewUtils5.format(Locale.US, "%02d:%02d", new Object[] { seconds / 60L, seconds % 60L });
            if (format == null) {
                return;
            }
        }
        final TextView textView = videoTimeView.timeText;
        if (textView != null) {
            textView.setText((CharSequence)format);
        }
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                removeUnusedKey(this);
                return;
            }
            case 1: {
                runSingleVideoCountdown(this);
                return;
            }
            case 2: {
                runEcVideoCountdown(this);
                return;
            }
            case 3: {
                shotScreenFirstCallback(this);
                return;
            }
            case 4: {
                shotScreenSecondCallback(this);
                return;
            }
            // Unknown variants do nothing.
            default: {
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Prefixes the variant to the default Object string, giving 3_ followed by class name and
        // hash, so an instance shows in logs which job it carries.
        return this.variant + "_" + super.toString();
    }
}
