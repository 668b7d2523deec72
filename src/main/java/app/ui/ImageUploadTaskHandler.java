/*
 * Links an image upload task to its TaskStep, both fixed at construction. createTaskInput builds
 * the upload input from a task record and its public input. recordOutput writes the upload's
 * output back into that public input, serializes it, and returns a copy of the task record with
 * the stage IMAGE_UPLOAD.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.util.List;

public final class ImageUploadTaskHandler extends AbstractTask3 {
  /**
   * This is the constructor's task object, typed with the upload input and output.
   */
  public final CreationAsyncTask<ImageUploadTaskInput, ImageUploadTaskOutput> task;
  public final TaskStep taskFactory;

  public ImageUploadTaskHandler(ImageUploadTask2 task, TaskStep taskFactory) {
    super(task, taskFactory);
    this.task = (CreationAsyncTask<ImageUploadTaskInput, ImageUploadTaskOutput>) (CreationAsyncTask) task;
    this.taskFactory = taskFactory;
  }

  @Override
  public final TaskStep getTaskFactory() {
    return this.taskFactory;
  }

  @Override
  public final TaskInput createTaskInput(CreationAsyncTaskInfo task, PublicTaskInput taskInput) {
    Source source = task.source;
    CommonParentTaskInput commonInput = taskInput.parentTaskInput.commonParentTaskInput;
    // A missing common input or a null inputs list becomes EmptyList, so the upload input never
    // receives a null list.
    List<String> inputs = commonInput != null ? commonInput.getInputs() : null;
    if (inputs == null) {
      inputs = EmptyList.INSTANCE;
    }
    ParentTaskInput parentTaskInput = taskInput.parentTaskInput;
    CommonParentTaskInput commonParentTaskInput = parentTaskInput.commonParentTaskInput;
    CommonParentTaskInput newCommonInput = null;
    // Without a common input nothing is rebuilt, and the upload input gets null.
    if (commonParentTaskInput != null) {
      CreativeInfo creativeInfo = parentTaskInput.creativeInfo;
      String creationId = creativeInfo != null ? creativeInfo.getCreationId() : null;
      // A missing creative info or creation id becomes an empty string before the copy.
      if (creationId == null) {
        creationId = "";
      }
      // Copy with only the creation id replaced (default-argument mask)
      newCommonInput = CommonParentTaskInput.copy(
          commonParentTaskInput,
          null,
          null,
          creationId,
          16769023);
    }
    return new ImageUploadTaskInput(source, inputs, "", newCommonInput);
  }

  @Override
  public final CreationAsyncTask<ImageUploadTaskInput, ImageUploadTaskOutput> getTask() {
    return this.task;
  }

  @Override
  public final CreationAsyncTaskInfo recordOutput(CreationAsyncTaskInfo task, PublicTaskInput taskInput,
      AbsTaskOutput output) {
    // A null output returns null, and an output of any other type makes this cast throw
    // ClassCastException.
    ImageUploadTaskOutput imageUploadOutput = (ImageUploadTaskOutput)output;
    if (imageUploadOutput != null) {
      // Changes the caller's public input in place, combining the task's status, error code and
      // message with the upload's imageXIdList and duration.
      taskInput.childTaskOutPut.imageUploadTaskOutput = new ImageUploadTaskOutput(task.status, task.errorCode,
          task.errorMsg, null, imageUploadOutput.imageXIdList, null, imageUploadOutput.imageUploadDuration, 40, null);
      // Serialized after that change, so the JSON includes the upload output; a null result
      // becomes an empty string below.
      String outputResult = GsonUtils.toJson(taskInput);
      // Copy with only the task stage and serialized input replaced (default-argument mask)
      return CreationAsyncTaskInfo.copy(
          task,
          null,
          null,
          null,
          null,
          null,
          null,
          "IMAGE_UPLOAD",
          0,
          null,
          null,
          null,
          0,
          null,
          outputResult != null ? outputResult : "",
          null,
          0,
          null,
          null,
          null,
          0L,
          null,
          0L,
          null,
          null,
          null,
          0,
          null,
          268427199);
    }
    return null;
  }
}
