/*
 * Zero-argument task that copies a cover file from sourcePath to targetPath and, on success,
 * records it as a new cover on the publish model. It returns Boolean.TRUE only when the source
 * exists and the copy succeeds; a missing source is reported as an error and a failed copy is only
 * logged, and both of those return Boolean.FALSE. The cover's start time is read from the publish
 * model when the task runs, not when it is built.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.model.CoverNewItem;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function0;

public final class CoverCopyTask extends LambdaBase implements Function0 {
    public CoverCopyTask(int coverIndex, int position, VideoPublishEditModel publishModel, String sourcePath, String targetPath) {
        super(0);
        this.coverIndex = coverIndex;
        this.position = position;
        this.publishModel = publishModel;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public final Object invoke() {
        if (FileUtils.exists(this.sourcePath)) {
            if (FileCopier.copyFile(this.sourcePath, this.targetPath)) {
                String newCoverFilePath = (String) this.targetPath;
                int newWh = this.position;
                Float coverStartTm = this.publishModel.getVideoCoverStartTm();
                // The new cover points at the target copy, not the source; position fills the
                // third slot, the fourth is an empty string and the creation time is taken now.
                CoverNewItem newCover = new CoverNewItem(this.coverIndex, newCoverFilePath, newWh, "", System.currentTimeMillis(), false, coverStartTm);
                CoverSaver.INSTANCE.saveCover(this.publishModel, newCover, false);
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("new cover copied: ");
                Object coverList;
                CoverPublishModel coverPublishModel = this.publishModel.creativeModel.coverPublishModel;
                if (coverPublishModel != null) {
                    // Read only for the log line; with no cover publish model the message ends in
                    // "null".
                    coverList = coverPublishModel.getNewCoverList();
                } else {
                    coverList = null;
                }
                newBuilder.append(coverList);
                CoverSaver.logMessage(StringBuilderUtils.toText(newBuilder));
                return Boolean.TRUE;
            } else {
                CoverSaver.logMessage("copy failed");
                return Boolean.FALSE;
            }
        } else {
            ErrorReporter.reportError(new Throwable("copyFromPath, origin file not exist"));
            return Boolean.FALSE;
        }
    }

    public final String sourcePath;
    public final String targetPath;
    public final VideoPublishEditModel publishModel;
    public final int coverIndex;
    public final int position;
}
