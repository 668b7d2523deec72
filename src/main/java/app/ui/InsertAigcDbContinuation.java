/*
 * Keeps the suspended state of the insertAIGCDBDataToDatabase call on a FileUtils object. result
 * holds the value delivered on resume, and label records the resume point. invokeSuspend calls the
 * function again with this object as its continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.migratedraft.provider.pack.FileUtils", f = "FileUtils.kt", l = {135}, m = "insertAIGCDBDataToDatabase")
public final class InsertAigcDbContinuation extends SuspendContinuationImpl {

    public Object result;

    public int label;

    public final FileUtils fileUtils;

    public InsertAigcDbContinuation(FileUtils fileUtils, Continuation<? super InsertAigcDbContinuation> continuation) {
        super((Continuation) continuation);
        this.fileUtils = fileUtils;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Trace markers with the same label bracket the resumed call.
        TraceLogger.begin("FileUtils@6ab4.insertAIGCDBDataToDatabase$1");
        this.result = $result;
        // The sign bit in label marks a resumption, so the null argument only fills the signature.
        this.label |= Integer.MIN_VALUE;
        Object $result2 = this.fileUtils.insertAIGCDBDataToDatabase(null, this);
        TraceLogger.end("FileUtils@6ab4.insertAIGCDBDataToDatabase$1");
        return $result2;
    }
}
