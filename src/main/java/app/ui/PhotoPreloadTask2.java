/*
 * Runnable that preloads each image index in an integer progression for one post, calling
 * PhotoModePreloader once per index inside a trace section. The range's first, last and step
 * values drive the walk, and the source URL, context, post and priority are passed on unchanged on
 * every call.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoPreloadTask2 implements Runnable {
    public final IntRange3 range;
    public final String sourceUrl;

    public final Context context;
    public final Aweme aweme;
    public final ImagePriority priority;

    public final Function1<BindResult, Unit> callback;

    public PhotoPreloadTask2(Context context, ImagePriority imagePriority, Aweme aweme, String str, Function1 function1, IntRange3 range3) {
        this.range = range3;
        this.sourceUrl = str;

        this.context = context;
        this.aweme = aweme;
        this.priority = imagePriority;
        this.callback = function1;
    }

    @Override
    public final void run() {
        TraceSection.begin("BasePreloadHelper@3407.preload$1");
        try {
            IntRange3 range3 = this.range;
            int i = range3.first;
            int i2 = range3.last;
            int i3 = range3.step;
            // The loop runs only for a non-empty progression: rising with first <= last, or
            // falling with last <= first; a step of 0 never runs. For example, first 2, last 6 and
            // step 2 visit 2, 4 and 6.
            if (i3 > 0 ? i <= i2 : i3 < 0 && i2 <= i) {
                while (true) {
                    PhotoModePreloader.preload$default(PhotoModePreloader.INSTANCE, this.sourceUrl, this.context, this.aweme, i, this.priority, (Function1) null, false, false, 448);
                    // The loop stops when the index equals last instead of when it passes last, so
                    // last must be reachable from first in whole steps.
                    if (i == i2) {
                        break;
                    }
                    i += i3;
                }
            }
        } catch (Throwable th) {
            // Filtered throwables are swallowed; any other throwable propagates and skips the
            // trace end below.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("BasePreloadHelper@3407.preload$1");
    }
}
