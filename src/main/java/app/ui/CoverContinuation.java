/*
 * Runs one of three follow-up steps for a photo publish page's cover once an asynchronous task
 * completes, chosen by the kind given at construction. Kinds 0 and 2 store coverPath on the
 * controller's edit model. Kind 1 writes the task's bitmap to that path and passes the bitmap on.
 * Each step casts the target to PhotoPublishPageController.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;

public class CoverContinuation implements TaskContinuation {
    /**
     * Chooses the step that then runs: 0 and 2 store the path, and 1 saves the bitmap; any other
     * value makes then return null.
     */
    public final int kind;
    public Object target;
    /**
     * Destination that kind 1 writes the bitmap to and the value that kinds 0 and 2 store on the
     * edit model.
     */
    public String coverPath;

    public CoverContinuation(PhotoPublishPageController holder, String coverPath, int kind) {
        this.kind = kind;
        this.target = holder;
        this.coverPath = coverPath;
    }

    public static final Object setCoverPath(CoverContinuation owner, Task6 task) {
        TraceLogger.begin("ImageHeaderModule@1844.updateCoverAfterBackFromAlbum$2");
        ((PhotoPublishPageController) owner.target).publishEditModel.setVideoCoverPath(owner.coverPath);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageHeaderModule@1844.updateCoverAfterBackFromAlbum$2");
        return unit;
    }

    public static final Object saveCoverFromAlbum(CoverContinuation owner, Task6 task) {
        TraceLogger.begin("ImageHeaderModule@1844.updateCoverAfterBackFromAlbum$4");
        // With the flag on, CoverSaver gets request code 1001 in photo creation mode and 1000
        // otherwise; with it off, the bitmap is written directly as a PNG at quality 100.
        if (CoverFlagSwitch.isEnabled()) {
            CoverSaver saver = CoverSaver.INSTANCE;
            VideoPublishEditModel model = ((PhotoPublishPageController) owner.target).publishEditModel;
            Bitmap bitmap = (Bitmap) task.getResult();
            String coverPath = owner.coverPath;
            int requestCode = PublishEditHelper3.isPhotoCreationMode(model) ? 1001 : 1000;
            saver.getClass();
            CoverSaver.save(model, bitmap, requestCode, 3, coverPath, 100);
        } else {
            BitmapSaver5.saveBitmap((Bitmap) task.getResult(), owner.coverPath, Bitmap.CompressFormat.PNG, 100);
        }
        // Returns the bitmap unchanged, so a later continuation receives the same result.
        Object value = task.getResult();
        TraceLogger.end("ImageHeaderModule@1844.updateCoverAfterBackFromAlbum$4");
        return value;
    }

    public static final Object setCoverPathAfterCoverText(CoverContinuation owner, Task6 task) {
        TraceLogger.begin("ImageHeaderModule@1844.updateCoverWithCoverText$5");
        ((PhotoPublishPageController) owner.target).publishEditModel.setVideoCoverPath(owner.coverPath);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageHeaderModule@1844.updateCoverWithCoverText$5");
        return unit;
    }

    @Override
    public final Object then(Task6 task) {
        switch (kind) {
            case 0:
                return setCoverPath((CoverContinuation) this, task);
            case 1:
                return saveCoverFromAlbum((CoverContinuation) this, task);
            case 2:
                return setCoverPathAfterCoverText((CoverContinuation) this, task);
            default:
                return null;
        }
    }
}
