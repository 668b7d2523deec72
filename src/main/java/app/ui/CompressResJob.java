/*
 * Compresses one image file to the given width, height and format, and returns the compressed
 * file's path, or "" when none was produced. When appendRandomString is set, the output name is
 * replaced by the file's MD5 plus its extension, and the time spent hashing is logged. The name is
 * then passed through NameEncoder before ImageCompressor writes the file. The job has no
 * suspension points.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.helper.Tool$suspendCompressRes$2", f = "Tool.kt", l = {}, m = "invokeSuspend")
public final class CompressResJob extends SuspendLambda implements Function2 {
    public final boolean $appendRandomString;
    public final CompressFormat $compressFormat;
    public final int $compressH;
    public final int $compressW;
    public final String $sourcePath;

    // The constructor takes its arguments in an order different from the fields, which is width,
    // height, format, path, continuation, flag; create must keep this order.
    public CompressResJob(int i, int i2, CompressFormat compressFormat, String str, Continuation continuation, boolean z) {
        super(2, continuation);
        this.$sourcePath = str;
        this.$appendRandomString = z;
        this.$compressW = i;
        this.$compressH = i2;
        this.$compressFormat = compressFormat;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String extension;
        TraceSection.begin("Tool@ecaf.suspendCompressRes$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        LocalFile localFile = new LocalFile(this.$sourcePath);
        String name = localFile.getName();
        if (this.$appendRandomString) {
            // When LJJIIJZLJL accepts the name with ".", the extension is the last piece that
            // LJJLI returns for that delimiter; otherwise it is "".
            if (a0.LJJIIJZLJL(name, ".", false)) {
                extension = (String) ListUtils.last(a0.LJJLI(name, new String[]{"."}, 0, 6));
            } else {
                extension = "";
            }
            long jCurrentTimeMillis = System.currentTimeMillis();
            // For example, "photo.png" becomes "<md5 of file>.png". A name with no "." yields
            // "<md5>." with an empty extension.
            name = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(Md5Utils.md5(localFile)).append('.').append(extension));
            AppLog.debug("AME-editor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ttmd5 cost = ").append(System.currentTimeMillis() - jCurrentTimeMillis)));
        }
        String strEncode = NameEncoder.encode(NameEncoder.INSTANCE, name);
        int i = this.$compressW;
        int i2 = this.$compressH;
        CompressFormat compressFormat = this.$compressFormat;
        String strCompressImage = ImageCompressor.compressImage(this.$sourcePath, strEncode, i, i2, compressFormat, 16);
        // An empty returned path, or a path whose file does not exist, both collapse to "", so
        // callers check one value for failure.
        if (!(strCompressImage.length() > 0) || !new LocalFile(strCompressImage).exists()) {
            strCompressImage = "";
        }
        TraceSection.end("Tool@ecaf.suspendCompressRes$2");
        return strCompressImage;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CompressResJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CompressResJob(this.$compressW, this.$compressH, this.$compressFormat, this.$sourcePath, continuation, this.$appendRandomString);
    }
}
