/*
 * Runs one of two annotation file jobs chosen by id. Id 0 saves the current effect's sticker as a
 * zip at the path in arg$2, and id 1 copies an asset file into the wrapper's VlExtra folder and
 * points the annotation at it. Both jobs report to the AnnotationCallback in arg$3 through
 * AnnotationCallbackDispatcher. The save job waits on EffectLoadState.activeCount, and the asset
 * job calls EffectLoadState.release() on both outcomes, so both jobs use that shared state. Any
 * other id does nothing.
 */
package Y;

import X.AnnotationAssetWrapper;
import X.AnnotationCallback;
import X.AnnotationCallbackDispatcher;
import X.AnnotationManager;
import X.BitmapNameHelper;
import X.EffectLoadState;
import X.EffectManager5;
import X.FileUtils9;
import X.LocalFile;
import X.StickerSaveListener;
import X.StringBuilderUtils;
import X.TraceLogger;

import com.bytedance.ies.effecteditor.swig.EEStdStringVector;
import com.bytedance.ies.effecteditor.swig.EffectEditorJniJNI;
import com.bytedance.ies.effecteditor.swig.UIAnnotationBase;
import com.bytedance.ies.effecteditor.swig.UIAnnotationError;
import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode;

import java.io.File;
import java.util.UUID;

public class ARunnableS32S1200000_32 implements Runnable {

    public final int $id$;
    public Object arg$1;
    public String arg$2;
    public Object arg$3;

    public ARunnableS32S1200000_32(Object arg$1, String arg$2, Object arg$3, int id) {
        this.$id$ = id;
        this.arg$1 = arg$1;
        this.arg$2 = arg$2;
        this.arg$3 = arg$3;
    }

    /**
     * Works through a temporary folder next to the target. For example, "/a/b.zip" gives the
     * folder "/a/b_<uuid>" and the zip "/a/b_<uuid>.zip", which is then renamed to "/a/b.zip". The
     * steps are: make the folder, require a current effect, wait, let the parser write the
     * sticker, zip it, delete the folder and rename. Failures after the parser succeeds are
     * collected in one UIAnnotationError instead of stopping the chain.
     */
    public static final void saveStickerZip(ARunnableS32S1200000_32 aRunnableS32S1200000_32) {
        AnnotationManager annotationManager = (AnnotationManager) aRunnableS32S1200000_32.arg$1;
        String str = aRunnableS32S1200000_32.arg$2;
        AnnotationCallback annotationCallback = (AnnotationCallback) aRunnableS32S1200000_32.arg$3;
        UIAnnotationErrorCode uIAnnotationErrorCode;
        // The extension is the text after the last dot and is compared case-insensitively; with no
        // dot, the whole path is compared. Any other extension gives SavePathFault before anything
        // touches the disk.
        if (!str.substring(str.lastIndexOf(".") + 1).equalsIgnoreCase("zip")) {
            uIAnnotationErrorCode = UIAnnotationErrorCode.UIAnnotationErrorCode_SavePathFault;
        } else {
            // The random UUID suffix keeps this temporary folder apart from other saves aimed at
            // the same target.
            String str2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str.substring(0, str.lastIndexOf("."))).append("_")
                    .append(UUID.randomUUID().toString()));
            String zipPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str2).append(".zip"));
            if (!FileUtils9.makeDirs(str2)) {
                uIAnnotationErrorCode = UIAnnotationErrorCode.UIAnnotationErrorCode_MakeTempPathFailed;
            } else if (EffectManager5.getInstance().getCurrentEffect() == null) {
                uIAnnotationErrorCode = UIAnnotationErrorCode.UIAnnotationErrorCode_NoEffect;
            } else {
                // Spin until the counter drops to zero
                while (EffectLoadState.activeCount != 0) {
                }
                // Only a None result from the parser leads on to zipping; any other code is
                // returned unchanged.
                UIAnnotationErrorCode saveSticker = annotationManager.parser.saveSticker(str2 != null ? str2 : "", new StickerSaveListener());
                if (saveSticker == UIAnnotationErrorCode.UIAnnotationErrorCode_None) {
                    UIAnnotationError uIAnnotationError = new UIAnnotationError();
                    // A zip failure is recorded, but deletion and renaming are still attempted.
                    if (!FileUtils9.zipDirectory(zipPath, str2)) {
                        UIAnnotationError.addErrorCode(uIAnnotationError, UIAnnotationErrorCode.UIAnnotationErrorCode_ZipFailed);
                    }
                    boolean z = false;
                    try {
                        // Deletion that throws and deletion that returns false both end as
                        // RemoveTempPathFailed.
                        if (str2 != null && FileUtils9.deleteFile(new LocalFile(str2))) {
                            z = true;
                        }
                    } catch (Throwable unused) {
                    }
                    if (!z) {
                        UIAnnotationError.addErrorCode(uIAnnotationError, UIAnnotationErrorCode.UIAnnotationErrorCode_RemoveTempPathFailed);
                    }
                    // Renaming happens under the manager's lock. An existing target file is
                    // deleted first, and a target that exists but is not a file, or a failed
                    // delete or rename, gives RenameZipFileFailed.
                    synchronized (annotationManager) {
                        boolean z2 = false;
                        if (zipPath == null || zipPath.length() <= 0 || str.length() <= 0) {
                            UIAnnotationError.addErrorCode(uIAnnotationError, UIAnnotationErrorCode.UIAnnotationErrorCode_RenameZipFileFailed);
                        } else {
                            if (!zipPath.equals(str)) {
                                try {
                                    File file = new LocalFile(zipPath);
                                    if (file.exists() && file.isFile()) {
                                        File file2 = new LocalFile(str);
                                        if (!file2.exists() || (file2.isFile() && file2.delete())) {
                                            if (file.renameTo(file2)) {
                                                z2 = true;
                                            }
                                        }
                                    }
                                } catch (Throwable unused2) {
                                }
                                if (!z2) {
                                    UIAnnotationError.addErrorCode(uIAnnotationError, UIAnnotationErrorCode.UIAnnotationErrorCode_RenameZipFileFailed);
                                }
                            }
                        }
                    }
                    saveSticker = uIAnnotationError.getErrorCode();
                }
                uIAnnotationErrorCode = saveSticker;
            }
        }
        // RemoveTempPathFailed counts as success: the callback first receives onError with that
        // code and then onSuccess. Every other code except None yields only onError.
        if (uIAnnotationErrorCode == UIAnnotationErrorCode.UIAnnotationErrorCode_None || uIAnnotationErrorCode == UIAnnotationErrorCode.UIAnnotationErrorCode_RemoveTempPathFailed) {
            if (uIAnnotationErrorCode == UIAnnotationErrorCode.UIAnnotationErrorCode_RemoveTempPathFailed) {
                AnnotationCallbackDispatcher.onError(annotationCallback, uIAnnotationErrorCode);
            }
            AnnotationCallbackDispatcher.onSuccess(annotationCallback);
            return;
        }
        AnnotationCallbackDispatcher.onError(annotationCallback, uIAnnotationErrorCode);
    }

    /**
     * Copies the file into directory/<VlExtra>/name.ext, where the name comes from
     * BitmapNameHelper.computeName or, if that is null, a random UUID, and the extension is the
     * text after the last dot. The annotation receives the path relative to the directory. For
     * example, "/x/pic.png" with the name "abc" becomes "/<VlExtra>/abc.png". A null annotation
     * skips the update but still reports success.
     */
    public static final void updateVlExtraAsset(ARunnableS32S1200000_32 aRunnableS32S1200000_32) {
        AnnotationAssetWrapper annotationAssetWrapper = (AnnotationAssetWrapper) aRunnableS32S1200000_32.arg$1;
        String str2 = aRunnableS32S1200000_32.arg$2;
        AnnotationCallback annotationCallback = (AnnotationCallback) aRunnableS32S1200000_32.arg$3;
        TraceLogger.begin("EEUIAnnotationAsset@be7f.updateForVlExtra$1L");
        String substring2 = str2.substring(str2.lastIndexOf(".") + 1);
        String fileName = BitmapNameHelper.computeName(str2);
        String uuid = fileName == null ? UUID.randomUUID().toString() : fileName;
        String assetName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(uuid).append(".").append(substring2));
        StringBuilder builder = StringBuilderUtils.newBuilder().append(annotationAssetWrapper.directory);
        String separator = FileUtils9.separator;
        if (FileUtils9.copyFile(str2,
                StringBuilderUtils.build(builder.append(separator).append(EffectEditorJniJNI.kUIAnnotationCallbackTypeVlExtra()).append(separator)
                        .append(assetName)))) {
            String str = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(separator).append(EffectEditorJniJNI.kUIAnnotationCallbackTypeVlExtra())
                    .append(separator).append(assetName));
            UIAnnotationBase uIAnnotationBase = annotationAssetWrapper.annotation;
            if (uIAnnotationBase != null) {
                uIAnnotationBase.updateValue(new EEStdStringVector(new String[]{str}));
            }
            AnnotationCallbackDispatcher.onSuccess(annotationCallback);
            // Release and trace end run on both the success and the failure branch.
            EffectLoadState.release();
            TraceLogger.end("EEUIAnnotationAsset@be7f.updateForVlExtra$1L");
            return;
        }
        AnnotationCallbackDispatcher.onError(annotationCallback, UIAnnotationErrorCode.UIAnnotationErrorCode_AssetsSaveFailed);
        EffectLoadState.release();
        TraceLogger.end("EEUIAnnotationAsset@be7f.updateForVlExtra$1L");
    }

    @Override
    public final void run() {
        switch (this.$id$) {
            case 0:
                saveStickerZip(this);
                return;
            case 1:
                updateVlExtraAsset(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$id$ + "_" + super.toString();
    }
}
