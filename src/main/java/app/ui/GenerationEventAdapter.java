/*
 * Relays generation task callbacks to the owning TheaterGenerationComponent. Failure, progress and
 * success pass the task id to refreshGeneration, updateLoadingProgress and onTaskSuccess, and stop
 * is ignored. When a task id arrives, it is written into the creative model's theater context if
 * no id is stored there yet. The "generation_loading" slot then receives the current progress and
 * the remaining time, both as a raw value and as formatted text.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationResultInfo;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCBusinessModelSet;
import com.ss.android.ugc.aweme.theater.model.AITheaterContextModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterModel;

import kotlin.Pair;

public final class GenerationEventAdapter implements WorkflowTaskCallback {
    public final TheaterGenerationComponent owner;



    public GenerationEventAdapter(TheaterGenerationComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(String taskId) {
        this.owner.refreshGeneration(taskId);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onTaskIdReceived(String taskId) {
        // A null id skips only the recording step; the loading updates below still run.
        if (taskId != null) {
            CreativeModel creativeModel = this.owner.getCreativeModel();
            if (creativeModel != null) {
                AIGCBusinessModelSet aigcBusinessModel = creativeModel.aigcBusinessModel;
                if (aigcBusinessModel != null) {
                    AITheaterModel aiTheaterModel = aigcBusinessModel.aiTheaterModel;
                    if (aiTheaterModel != null) {
                        AITheaterContextModel theaterContextModel = aiTheaterModel.getContextModel();
                        if (theaterContextModel != null) {
                            AIGCCreationResultInfo resultInfo = theaterContextModel.aigcCreationResultInfo;
                            // A missing result info is treated the same as an empty task id.
                            String existingTaskId = resultInfo != null ? resultInfo.taskId : null;
                            // Record the task id only when none has been stored yet
                            if (existingTaskId == null || existingTaskId.length() == 0) {
                                if (theaterContextModel != null) {
                                    // Replaces the whole result info, so any other values it held
                                    // are dropped; only the task id is filled in, with 0 for the
                                    // numeric field.
                                    theaterContextModel.aigcCreationResultInfo = new AIGCCreationResultInfo(null, null, 0L, taskId);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Without a creation model there is no progress or time to show, so the method ends here.
        AITheaterCreationModel theaterCreationModel = this.owner.getTheaterCreationModel();
        if (theaterCreationModel == null) {
            return;
        }
        AigcLoadingHolder loadingSlotHolder = this.owner.getLoadingSlotHolder2();
        if (loadingSlotHolder != null) {
            // The slot is looked up by name each time and may be absent, in which case this update
            // is skipped.
            AigcSlotWrapper slot = loadingSlotHolder.scene.findSlot("generation_loading");
            if (slot != null) {
                // The cast expects the slot's api to implement GenerationLoadingApi.
                GenerationLoadingApi api = (GenerationLoadingApi) slot.getApi();
                if (api != null) {
                    api.updateProgress(theaterCreationModel.generationModel.getProgress());
                }
            }
        }
        long remainTime = theaterCreationModel.generationModel.getRemainTime();
        AITheaterGenerationUtils utils = AITheaterGenerationUtils.instance;
        Context context = ObjectContainerBuilderKt.getContext(this.owner);
        long duration = theaterCreationModel.generationModel.getDuration();
        utils.getClass();
        // Formats from the remaining time and total duration using the owner's context, before
        // checking whether a loading holder exists.
        String formatRemainTime = AITheaterGenerationUtils.formatRemainTime(context, remainTime, duration);
        AigcLoadingHolder loadingSlotHolder2 = this.owner.getLoadingSlotHolder2();
        if (loadingSlotHolder2 != null) {
            AigcSlotWrapper slot2 = loadingSlotHolder2.scene.findSlot("generation_loading");
            if (slot2 != null) {
                GenerationLoadingApi api2 = (GenerationLoadingApi) slot2.getApi();
                if (api2 != null) {
                    // Sends the raw remaining time and its formatted text together as one pair.
                    api2.updateRemainTime(new Pair<>(Long.valueOf(remainTime), formatRemainTime));
                }
            }
        }
    }

    @Override
    public final void onProgress(String taskId) {
        this.owner.updateLoadingProgress(taskId);
    }

    @Override
    public final void onSuccess(String taskId) {
        this.owner.onTaskSuccess(taskId);
    }
}
