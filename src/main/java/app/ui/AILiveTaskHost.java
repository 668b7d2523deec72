/*
 * Declares what a host component supplies for task work. It checks whether a task fits a creative
 * model, applies task data and prompts to an edit model, binds and updates track slots, and saves
 * drafts under a tag. It also receives publish, duration, creative-update and result
 * notifications, and exposes source, start time, tag and task type. applyTaskData reports its
 * outcome through the given ApplyMaterialCallback.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface AILiveTaskHost extends ComponentMarker {
  void applyTaskData(VideoPublishEditModel editModel, CreationAsyncTaskInfo taskInfo, ApplyMaterialCallback callback);
  boolean canApplyTask(CreativeModel creativeModel, CreationAsyncTaskInfo task);
  void onPublishStateChanged(boolean isPublishing, String taskId, String requestId, boolean retired);
  void onDurationChanged(long durationMs);
  void onCreativeUpdated(CreativeModel creativeModel, CreationAsyncTaskInfo taskInfo);
  void bindTrackSlot(NLETrackSlot trackSlot, CreativeModel creativeModel);
  void updateTrackSlot(VideoPublishEditModel editModel, NLETrackSlot trackSlot);
  String getSource();
  long getStartTime();
  String getTag();
  String getTaskType();
  void onTaskResultReady(CreativeModel creativeModel, CreationAsyncTaskInfo taskInfo);
  void saveDraftWithTag(VideoPublishEditModel editModel, String tag);
  void applyPrompt(VideoPublishEditModel editModel, PromptModel prompt, String templateSource, long taskStartTime);
  void onPromptApplied(String aiPrompt, boolean success);
}
