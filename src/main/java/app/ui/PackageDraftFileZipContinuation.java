/*
 * Keeps the suspended state of the pack service's packageDraftFileZip call. Besides result and
 * label, it has slots for the file name, the draft and its storage, the context, the draft
 * directory, the output path and the zip file, which hold values across a suspension.
 * invokeSuspend re-enters packageDraftFileZip with this object as its continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.migratedraft.provider.pack.DraftPackService;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.migratedraft.provider.pack.DraftPackService", f = "DraftPackService.kt", l = {70}, m = "packageDraftFileZip")
public final class PackageDraftFileZipContinuation extends SuspendContinuationImpl {

    public Object fileName;

    public DraftFile draftFile;

    public DraftStorage storage;

    public Object context;

    public Object draftDir;

    public Object outputPath;

    public Object zipFile;

    public Object result;

    public int label;

    public final DraftPackService service;

    public PackageDraftFileZipContinuation(DraftPackService service, Continuation<? super PackageDraftFileZipContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Trace markers with one shared label bracket the resumed packaging call.
        TraceLogger.begin("DraftPackService@b42d.packageDraftFileZip$1");
        this.result = $result;
        // The sign bit of label marks a resumption, so the null, false and 0L arguments only fill
        // the signature and the call works from this object instead.
        this.label |= Integer.MIN_VALUE;
        Object $result2 = this.service.packageDraftFileZip(null, null, false, null, 0L, this);
        TraceLogger.end("DraftPackService@b42d.packageDraftFileZip$1");
        return $result2;
    }
}
