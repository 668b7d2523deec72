/*
 * Upload step of an AIGC draft task chain. buildInput decides whether the step runs and gathers
 * the values of the parent input items to upload, and buildOutput folds the upload result back
 * into the shared public parameters and returns an updated copy of the draft task. buildInput
 * returns null, after logging a skip message, when no item has a qualifying type. buildOutput
 * returns null when the upload output is null. The step and upload task are fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.asynctask.TaskLogExtra;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageUploadTask extends AbstractTask2 {

    public final TaskStep step;

    public final AbstractChildUploadTask<ImageUploadTaskInput, ImageUploadTaskOutput> uploadTask;

    public ImageUploadTask(
            AbstractChildUploadTask<ImageUploadTaskInput, ImageUploadTaskOutput> uploadTask,
            TaskStep taskStep) {
        super(uploadTask, taskStep);
        // The upload task goes to the base and is also kept here, so getUploadTask can return it
        // with its typed input and output.
        this.uploadTask = uploadTask;
        this.step = taskStep;
    }

    @Override
    public TaskStep getStep() {
        return this.step;
    }

    @Override
    public TaskInput buildInput(DraftTask dependTask, PublicTaskInput publicParams) {
        CommonParentTaskInput commonInput = publicParams.parentTaskInput.commonParentTaskInput;
        // Without a common parent input or its item list there is nothing to upload, and null is
        // returned without logging.
        if (commonInput != null) {
            List<AIGCInputItem> inputItems = commonInput.inputItems;
            if (inputItems != null) {
                boolean hasCoverOrImage = false;
                Iterator it = inputItems.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Integer num = ((AIGCInputItem) it.next()).type;
                    // items without a type are treated like image items
                    if (num == null || num.intValue() == 2 || num.intValue() == 3) {
                        // One qualifying item is enough, so the scan stops at the first.
                        hasCoverOrImage = true;
                        break;
                    }
                }
                if (hasCoverOrImage) {
                    Source source = dependTask.source;
                    List<AIGCInputItem> inputItems2 = commonInput.inputItems;
                    // Every item's value is collected, including items whose type did not qualify.
                    ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(inputItems2, 10));
                    Iterator it2 = inputItems2.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(((AIGCInputItem) it2.next()).value);
                    }
                    CreativeInfo creativeInfo = publicParams.parentTaskInput.creativeInfo;
                    String creationId = creativeInfo == null ? null : creativeInfo.getCreationId();
                    // A missing creative info or creation id becomes an empty string.
                    if (creationId == null) {
                        creationId = "";
                    }
                    return new ImageUploadTaskInput(source, arrayList, creationId, commonInput);
                }
                AigcLogger.log("skip " + getStep().getStepName());
                return null;
            }
        }
        return null;
    }

    @Override
    public AbstractChildUploadTask<ImageUploadTaskInput, ImageUploadTaskOutput> getUploadTask() {
        return this.uploadTask;
    }

    @Override
    public DraftTask buildOutput(DraftTask dependTask, PublicTaskInput publicParams, AbsTaskOutput absTaskOutput) {
        DraftTask copy;
        ImageUploadTaskOutput imageUploadTaskOutput = (ImageUploadTaskOutput) absTaskOutput;
        // A null upload output yields no new draft task.
        if (imageUploadTaskOutput == null) {
            return null;
        }
        // The new output takes its status and error fields from the draft task, but its uri and
        // imageXIdList from the upload result.
        ImageUploadTaskOutput imageUploadTaskOutput2 = new ImageUploadTaskOutput(dependTask.status, dependTask.errorCode, dependTask.errorMsg, imageUploadTaskOutput.uri, imageUploadTaskOutput.imageXIdList, null, 0L, 96, null);
        // This assignment must come before serialization so the JSON stored in the copy includes
        // the upload result; it also changes the caller's publicParams object.
        publicParams.childTaskOutPut.imageUploadTaskOutput = imageUploadTaskOutput2;
        String json = GsonUtils.toJson(publicParams);
        if (json == null) {
            json = "";
        }
        TaskLogExtra taskLogExtra = dependTask.logExtra;
        String creationId = null;
        CreativeInfo creativeInfo = publicParams.parentTaskInput.creativeInfo;
        if (creativeInfo != null) {
            creationId = creativeInfo.getCreationId();
        }
        if (creationId == null) {
            creationId = "";
        }
        // The workflow status gains a suffix: a status S becomes "S, upload: finished".
        String str = dependTask.logExtra.aigcWorkflowStatus + ", upload: finished";
        CommonParentTaskInput commonParentTaskInput = publicParams.parentTaskInput.commonParentTaskInput;
        List<String> imageXIdList = imageUploadTaskOutput.imageXIdList;
        ArrayList arrayList = new ArrayList();
        if (commonParentTaskInput != null) {
            List<AIGCInputItem> inputItems = commonParentTaskInput.inputItems;
            if (inputItems != null) {
                // Ids are matched to input items by position: for each item whose type is not 1,
                // untyped ones included, the id at the same index is kept if present. Example:
                // types [1, 2, null] with ids [a, b] keep only b, since index 2 has no id.
                int i = 0;
                for (Object obj : inputItems) {
                    int i2 = i + 1;
                    // A negative index can only come from int overflow on a very long list, and
                    // throwIndexOverflow is called in that case.
                    if (i < 0) {
                        IndexChecks.throwIndexOverflow();
                    }
                    Integer num = ((AIGCInputItem) obj).type;
                    if (num == null || num.intValue() != 1) {
                        String str2 = (String) CollectionHelpers.getOrNull(i, imageXIdList);
                        if (str2 != null) {
                            arrayList.add(str2);
                        }
                    }
                    i = i2;
                }
            }
        }
        // copy of dependTask with a new sub type, extra and log extra
        copy = DraftTask.copy$default(dependTask, null, null, null, null, null, null, "IMAGE_UPLOAD", 0, null, null, null, 0, null, json,
                null, 0, null, null, null, 0L, null, 0L,
                TaskLogExtra.copy$default(taskLogExtra, null, null, creationId, str, 0, null, null, null, arrayList, 127999), null, null, 0, null,
                260038591);
        return copy;
    }
}
