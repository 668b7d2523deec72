/*
 * Java wrapper around a native annotation asset. The constructor casts the annotation's UI-more
 * object into an asset holder, refreshPreview forwards to the native base object, setBasePath
 * derives a fresh output directory for this asset, and updateAsync queues an update on a shared
 * executor. resultPath and assetId stay empty until setBasePath has run.
 */
package app.ui;

import Y.UpdateRunnable;

import com.bytedance.ies.effecteditor.swig.EffectEditorJniJNI;
import com.bytedance.ies.effecteditor.swig.UIAnnotationAsset;
import com.bytedance.ies.effecteditor.swig.UIAnnotationAssetUIMore;
import com.bytedance.ies.effecteditor.swig.UIAnnotationBase;
import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode;
import com.bytedance.ies.effecteditor.swig.UIAnnotationUpdateType;

import java.util.UUID;

public class AnnotationAssetWrapper extends AnnotationNode<AssetHolder, UIAnnotationAsset> {
    public String basePath = "";
    public String resultPath = "";
    public String assetId = "";

    public AnnotationAssetWrapper(UIAnnotationAsset annotation, AnnotationManager manager) {
        super(annotation, manager);
        // With a null annotation no holder is created here.
        if (annotation == null) {
            return;
        }
        holder = new AnnotationAssetMoreWrapper(UIAnnotationAssetUIMore.dynamicCast(annotation.getUIMore()));
    }

    @Override
    public final UIAnnotationErrorCode refreshPreview() {
        // base comes from AnnotationNode; when it is null the NullPtr code is returned without
        // calling native code.
        UIAnnotationBase base = this.base;
        if (base == null) {
            return UIAnnotationErrorCode.UIAnnotationErrorCode_NullPtr;
        }
        return base.refreshAnnotationPreview();
    }

    public final void setBasePath(String basePath) {
        synchronized (this) {
            if (basePath == null) {
                basePath = "";
            }
            this.basePath = basePath;
            // Every call draws a new random assetId, so repeated calls point resultPath at a new
            // directory; earlier directories are not removed here.
            this.assetId = "Assets_" + UUID.randomUUID().toString();
            // Example: basePath "p" yields "p", separator, the native first-path constant,
            // separator, then "Assets_" plus the UUID.
            this.resultPath = this.basePath + PathUtils.separator + EffectEditorJniJNI.kUIAnnotationAssetFirstPathInSticker() + PathUtils.separator + this.assetId;
            PathUtils.createDirectory(this.resultPath);
        }
    }

    public final void updateAsync(final Object param, final UIAnnotationUpdateType type, final AnnotationCallback callback) {
        // ensureLoaded runs on the caller's thread before the work is queued; the callback goes to
        // the runnable and is not called here.
        EffectLoadState.ensureLoaded();
        ExecutorHolder.getExecutor().execute(new UpdateRunnable(this, param, type, callback, 3));
    }
}
