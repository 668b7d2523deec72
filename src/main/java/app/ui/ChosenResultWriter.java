/*
 * Records where a chosen media item came from by writing that information into the EXIF comment of
 * a file. The source path is parsed into a string and a number, the string is Base64-encoded, and
 * the two are joined with a semicolon into the comment before the file is saved. create and invoke
 * build and start a fresh instance that carries both captured paths.
 */
package app.ui;

import android.util.Base64;

import com.ss.android.ugc.aweme.tools.mvtemplate.choosemedia.EditorProAIGCChooseResultImpl;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.choosemedia.EditorProAIGCChooseResultImpl$onChosenResult$1", f = "EditorProAIGCChooseResultImpl.kt", l = {}, m = "invokeSuspend")
public final class ChosenResultWriter extends SuspendLambda implements Function2 {
    public final String $exifPath;
    public final EditorProAIGCChooseResultImpl this$0;
    public final String $sourcePath;

    public ChosenResultWriter(final EditorProAIGCChooseResultImpl editorProAIGCChooseResultImpl, final String str, final String str2, Continuation<? super ChosenResultWriter> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = editorProAIGCChooseResultImpl;
        this.$sourcePath = str;
        this.$exifPath = str2;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation) new ChosenResultWriter(this.this$0, this.$sourcePath, this.$exifPath, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        return ((ChosenResultWriter) (Object) this.create(o, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("EditorProAIGCChooseResultImpl@19a2.onChosenResult$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);
        final String $sourcePath = this.$sourcePath;
        final String $exifPath = this.$exifPath;
        try {
            final Pair<String, Long> parseUri = UriUtils.INSTANCE.parseUri($sourcePath);
            // A null parse result means nothing is written to the file.
            if (parseUri != null) {
                final String s = parseUri.getFirst();
                final long longValue = ((Number) parseUri.getSecond()).longValue();
                // Flag 0 is Base64.DEFAULT, which pads and appends a newline, so a parsed pair
                // ("abc", 42) encodes "abc" as "YWJj" plus a newline and gives the comment "YWJj",
                // newline, ";42".
                final String encodeToString = Base64.encodeToString(s.getBytes(Charsets.UTF_8), 0);
                final ExifReader exifReader = new ExifReader($exifPath);
                exifReader.writeComment(new StringBuilder().append(encodeToString).append(';').append(longValue).toString());
                // save follows writeComment so the new comment is included when the file is
                // written out.
                exifReader.save();
            }
        } catch (Throwable t) {
            // failures are ignored
        }
        // Any Throwable from parsing, encoding or writing is swallowed above, so execution reaches
        // here and returns Unit even after such a failure.
        TraceLogger.end("EditorProAIGCChooseResultImpl@19a2.onChosenResult$1");
        return Unit.INSTANCE;
    }
}
