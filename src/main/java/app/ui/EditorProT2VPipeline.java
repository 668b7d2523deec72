/*
 * Configures the editor-pro text-to-video parent task with four steps: face detection first, a
 * server step that wraps EditorProT2VTask in I2VServerTask, an EditorProDownloadListTask for the
 * resulting URL list, and an image upload step. The first and server steps are appended straight
 * to the inherited lists, while the download and upload steps go through the inherited add
 * methods.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

import java.util.ArrayList;

public final class EditorProT2VPipeline extends AbstractParentTask<PublicTaskInput, Object> {
    public final String typeName = TaskType6.EDITOR_PRO_AIGC_T2V.getTypeName();

    @Override 
    public String getTypeName() {
        return typeName;
    }

    @Override
    public void addFirstStep() {
        FaceDetectTaskImpl faceDetectTaskImpl = new FaceDetectTaskImpl(new FaceDetectTask(), TaskStep.STEP_DEFAULT);
        ((ArrayList) this.firstSteps).add(faceDetectTaskImpl);
    }

    @Override 
    public void addServerStep() {
        I2VServerTask i2VServerTask = new I2VServerTask(new EditorProT2VTask(), TaskStep.SERVER);
        ((ArrayList) this.serverSteps).add(i2VServerTask);
    }

    @Override
    public void addDownloadTask() {
        addDownloadStep(new EditorProDownloadListTask(new CreationDownloadListTask3(), TaskStep.DOWNLOAD));
    }

    @Override
    public void addImageUploadTask() {
        addUploadStep(new ImageUploadTaskHandler(new ImageUploadTask2(), TaskStep.IMAGE_UPLOAD));
    }
}
