/*
 * Decides whether leaving the editor is blocked while EDITOR_PRO async tasks exist.
 * updateTaskBlockFlags derives two flags from an AsyncTasksState and writes them into the task
 * info reached through creativeModel.magicCombineEffectModel. needsBlockLeave and
 * isBlockedByLoading later read those same flags back. A null link anywhere in that model chain
 * means nothing is written and both readers return false.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.TaskInfoInCreativeModel;
import com.ss.android.ugc.aweme.creative.model.magic.MagicCombineEffectModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Iterator;
import java.util.List;

public final class EditorProTaskUtils {

    public static final int DEFAULT_STATE = 0;

    /**
     * True when any running task has source EDITOR_PRO. A null state, null list or empty list
     * gives false, and list items must be non-null.
     */
    public static boolean hasEditorProTask(AsyncTasksState asyncTasksState) {
        List<AsyncTaskItem> currentTasks = asyncTasksState != null ? asyncTasksState.runningTasks : null;
        if (currentTasks == null || currentTasks.isEmpty()) {
            return false;
        }
        Iterator<AsyncTaskItem> iterator = currentTasks.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().source == Source.EDITOR_PRO) {
                return true;
            }
        }
        return false;
    }

    /**
     * needsBlockLeave is true only when the task info exists, so past this guard the result equals
     * isBlockByLoading. For example, needBlockLeaveEditorPro true with isBlockByLoading false
     * gives false.
     */
    public static boolean isBlockedByLoading(VideoPublishEditModel videoPublishEditModel) {
        if (!needsBlockLeave(videoPublishEditModel)) {
            return false;
        }
        TaskInfoInCreativeModel taskInfo = null;
        CreativeModel creativeModel = videoPublishEditModel != null
                ? videoPublishEditModel.creativeModel
                : null;
        if (creativeModel != null) {
            MagicCombineEffectModel magicCombineEffectModel =
                    creativeModel.magicCombineEffectModel;
            if (magicCombineEffectModel != null) {
                taskInfo = magicCombineEffectModel.taskInfoInCreativeModel;
            }
        }
        if (taskInfo != null) {
            boolean blockByLoading = taskInfo.isBlockByLoading;
            if (!blockByLoading) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the stored needBlockLeaveEditorPro flag. It returns false when the model, creative
     * model, effect model or task info is null.
     */
    public static boolean needsBlockLeave(VideoPublishEditModel videoPublishEditModel) {
        TaskInfoInCreativeModel taskInfo = null;
        CreativeModel creativeModel = videoPublishEditModel != null
                ? videoPublishEditModel.creativeModel
                : null;
        if (creativeModel != null) {
            MagicCombineEffectModel magicCombineEffectModel =
                    creativeModel.magicCombineEffectModel;
            if (magicCombineEffectModel != null) {
                taskInfo = magicCombineEffectModel.taskInfoInCreativeModel;
            }
        }
        if (taskInfo != null) {
            return taskInfo.needBlockLeaveEditorPro;
        }
        return false;
    }

    /**
     * Scans allTasks for an EDITOR_PRO source, then falls back to the running tasks, so a match in
     * either list gives true.
     */
    public static boolean hasAnyEditorProTask(AsyncTasksState asyncTasksState) {
        boolean found = false;
        if (asyncTasksState != null) {
            List<AsyncTaskItem> allTasks = asyncTasksState.allTasks;
            if (allTasks != null && !allTasks.isEmpty()) {
                Iterator<AsyncTaskItem> iterator = allTasks.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().source == Source.EDITOR_PRO) {
                        found = true;
                        break;
                    }
                }
            }
        }
        return found || hasEditorProTask(asyncTasksState);
    }

    /**
     * Sets needBlockLeaveEditorPro when an EDITOR_PRO task is in either list, and sets
     * isBlockByLoading when none of them is running. Example: one EDITOR_PRO task in allTasks but
     * not running gives true and true, so isBlockedByLoading then returns true. Once that task
     * runs, isBlockByLoading becomes false.
     */
    public static void updateTaskBlockFlags(VideoPublishEditModel videoPublishEditModel,
            AsyncTasksState asyncTasksState) {
        TaskInfoInCreativeModel taskInfo;
        TaskInfoInCreativeModel taskInfo2 = null;
        CreativeModel creativeModel = videoPublishEditModel != null
                ? videoPublishEditModel.creativeModel
                : null;
        if (creativeModel != null) {
            MagicCombineEffectModel magicCombineEffectModel =
                    creativeModel.magicCombineEffectModel;
            if (magicCombineEffectModel != null
                    && (taskInfo = magicCombineEffectModel.taskInfoInCreativeModel) != null) {
                taskInfo.needBlockLeaveEditorPro = hasAnyEditorProTask(asyncTasksState);
            }
        }
        // The task info is looked up again here; when it is null, isBlockByLoading is left
        // unchanged.
        CreativeModel creativeModel2 = videoPublishEditModel != null
                ? videoPublishEditModel.creativeModel
                : null;
        if (creativeModel2 != null) {
            MagicCombineEffectModel magicCombineEffectModel2 =
                    creativeModel2.magicCombineEffectModel;
            if (magicCombineEffectModel2 != null) {
                taskInfo2 = magicCombineEffectModel2.taskInfoInCreativeModel;
            }
        }
        boolean blockByLoading = false;
        if (taskInfo2 != null) {
            if (!hasEditorProTask(asyncTasksState)) {
                blockByLoading = true;
            }
            taskInfo2.isBlockByLoading = blockByLoading;
        }
    }
}
