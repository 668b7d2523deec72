/*
 * Coroutine body that installs AI matting resources once their effects are known. Two object
 * references hold the matting and saliency effects. For each non-null one, its unzipped folder is
 * copied into its target directory when that directory has no files. The matting target is the
 * session's cutout thumbnail file path, which is also saved in AIMattingManager and its key-value
 * store; the saliency target comes from the path service. create rebuilds the body with the same
 * captured references, and invoke runs that fresh copy with Unit.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;

import X._01Dh;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MattingResFetchCoroutine extends _0mlP implements Function2 {
    public final _01Dh<Effect> $mattingEffect;
    public final _01Dh<Effect> $saliencyEffect;
    public final EditorSession $session;

    public MattingResFetchCoroutine(_01Dh<Effect> objectRef, _01Dh<Effect> objectRef2, EditorSession editorSession, _03KS<? super MattingResFetchCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$mattingEffect = objectRef;
        this.$saliencyEffect = objectRef2;
        this.$session = editorSession;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new MattingResFetchCoroutine(this.$mattingEffect, this.$saliencyEffect, this.$session, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MattingResFetchCoroutine) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Copies the downloaded model files into place when the target folder is still empty.
    @Override
    public final Object invokeSuspend(Object obj) {
        File file;
        TraceLogger.begin("MattingUtils@c05.startFetchAiMattingResOpt$2$6");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        Effect effect = this.$mattingEffect.element;
        Unit unit = null;
        if (effect != null) {
            EditorSession editorSession = this.$session;
            CutoutResource cutoutResource = editorSession.getCutoutResource();
            String str = "";
            // Without a cutout resource or thumbnail file, the path falls back to an empty string,
            // which then becomes both the copy target prefix and the stored inner path.
            String path = (cutoutResource == null || (file = cutoutResource.getThumbnailFile()) == null) ? null : file.getPath();
            if (path != null) {
                str = path;
            }
            CutoutResource cutoutResource2 = editorSession.getCutoutResource();
            Object[] listFiles = (cutoutResource2 == null || (file = cutoutResource2.getThumbnailFile()) == null) ? null : file.listFiles();
            // listFiles returns null when the path is not a readable directory, so a missing
            // folder is treated the same as an empty one and triggers the copy.
            if (listFiles == null || listFiles.length == 0) {
                FileUtils5.copyDirectory(effect.getUnzipPath(), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(File.separator)));
            }
            // The inner path is stored whether or not the copy ran, so a folder that was already
            // filled is still recorded.
            AIMattingManager.innerPath = str;
            AIMattingManager.kevaRepo.storeString("ep_video_cutout_res_inner_path", str);
        }
        Effect effect2 = this.$saliencyEffect.element;
        if (effect2 != null) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("cutout_alg_model");
            String str2 = File.separator;
            newBuilder.append(str2);
            newBuilder.append("saliency_matting");
            newBuilder.append(str2);
            // The folder is requested under the CUTOUT resource type as
            // cutout_alg_model/saliency_matting/ with true as the last argument.
            File saliencyDir = ServiceLocator30.instance().getServices().getPathService().getResourceDir(CutoutType.CUTOUT, StringBuilderUtils.build(newBuilder), true);
            Object[] listFiles2 = saliencyDir.listFiles();
            if (listFiles2 == null || listFiles2.length == 0) {
                FileUtils5.copyDirectory(effect2.getUnzipPath(), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(saliencyDir.getPath()).append(str2)));
            }
            // Unit is returned only when a saliency effect was present; with only a matting effect
            // the method returns null.
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("MattingUtils@c05.startFetchAiMattingResOpt$2$6");
        return unit;
    }
}
