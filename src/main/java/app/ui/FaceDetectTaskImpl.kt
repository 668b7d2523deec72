/*
 * Ties a face detection task to an async task pipeline under a given step. getTaskInput checks the
 * parent task's biz extras and image list, and builds an input only when detection is needed for a
 * new image set. processOutput saves the detection result into the shared taskExtras, so the next
 * getTaskInput call can skip an unchanged image set.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.FaceDetectTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.FaceDetectTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput

class FaceDetectTaskImpl constructor (
  @JvmField val task: FaceDetectTask,
  @JvmField val owner: TaskStep
) : BaseAsyncChildTask<FaceDetectTaskInput, FaceDetectTaskOutput>(task, owner) {
  override fun getTaskID(): TaskStep = owner

  override fun getTaskInput(info: CreationAsyncTaskInfo, taskExtras: PublicTaskInput):
      TaskInput? {

    // Detection is requested only when "needs_face_detect" is exactly "true". Any other value, or
    // a missing value, counts as false.
    val needsFaceDetect = taskExtras.parentTaskInput.commonParentTaskInput?.bizExtras
        ?.get("needs_face_detect")?.toBooleanStrictOrNull() == true

    val imageList = if (needsFaceDetect) {
        taskExtras.parentTaskInput.commonParentTaskInput?.getImageList() ?: listOf()
    } else listOf()

    if (imageList.isNotEmpty()) {
      // Detection is skipped when the last output belongs to the same image set
      val inputId = GlobalHasher.hash(imageList.joinToString(separator = ","))
      val lastResult = taskExtras.childTaskOutPut.faceDetectTaskOutput
      // Detection runs again if the hash is empty, if no earlier output exists, or if the earlier
      // output came from a different image set.
      if (!StringUtil.isNotEmpty(inputId)
          || lastResult == null
          || inputId != lastResult.inputId) {
        return FaceDetectTaskInput(info.source, imageList)
      }
    }
    return null
  }

  override fun getTaskMain(): CreationAsyncTask<FaceDetectTaskInput, FaceDetectTaskOutput> = task

  override fun processOutput(info: CreationAsyncTaskInfo, taskExtras: PublicTaskInput,
      result: AbsTaskOutput?): CreationAsyncTaskInfo? {
    // A null result returns null and leaves the saved output unchanged.
    val faceDetectOutput = result as FaceDetectTaskOutput?
    if (faceDetectOutput != null) {
      taskExtras.childTaskOutPut.faceDetectTaskOutput = faceDetectOutput
      // parse runs after the new output is stored. A null parse result becomes an empty
      // errorSource.
      val source = taskExtras.parse()
      return info.copy(errorSource = source ?: "")
    }
    return null
  }
}
