/*
 * Kotlin continuation that stores the suspended state of
 * ReplaceMusicDownloadService.stripAndDownload between its suspension points. label tracks the
 * current step, and the other fields keep values that must survive a suspension. invokeSuspend
 * resumes by calling stripAndDownload again with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.replace.ReplaceMusicDownloadService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Coroutine continuation for {@link ReplaceMusicDownloadService#stripAndDownload}.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.main.replace.ReplaceMusicDownloadService", f = "ReplaceMusicDownloadService.kt", l = {119, 126, 130, 134, 137, 138, 144, 146}, m = "stripAndDownload")
public final class ReplaceMusicStripContinuation extends ContinuationImpl {
    // Current step in the suspend function; its sign bit marks a resume rather than a fresh call.
    public int label;
    public ReplaceMusicDownloadService serviceRef;
    // Values kept across suspension points and read back by stripAndDownload on resume.
    public Object musicData;
    public Object stripped;
    public Object result;
    /** Service whose suspend function is resumed. */
    public final ReplaceMusicDownloadService service;

    public ReplaceMusicStripContinuation(ReplaceMusicDownloadService service, Continuation<? super ReplaceMusicStripContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj2) {
        TraceLogger.begin("ReplaceMusicDownloadService@2b3f.stripAndDownload$1");
        this.result = obj2;
        // Setting the sign bit tells stripAndDownload to reuse this continuation and its saved
        // state instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because a resumed call reads its state from this continuation;
        // the return value is either the suspended marker or the final result.
        Object outcome = this.service.stripAndDownload(null, null, this);
        TraceLogger.end("ReplaceMusicDownloadService@2b3f.stripAndDownload$1");
        return outcome;
    }
}
