/*
 * Pipeline task that empties the meme-song download folder. When asked for its next task id, it
 * reads the base_download_path input of the first task in the pipeline context, deletes the files
 * under that path, and returns the default connect id. If there is no first task or no path, it
 * returns the termination-error id instead. isTaskReady returns false and onTaskSettled does
 * nothing.
 */
package app.ui;

import java.io.File;
import java.util.List;

public final class ClearMemeSongTask extends BasePipelineTask {

    public final String taskName;

    public ClearMemeSongTask() {
        taskName = "ClearMemeSong";
    }

    @Override
    public final String getName() {
        return this.taskName;
    }

    /**
     * Deletes every file under the directory and recurses into subdirectories. delete is called
     * only on non-directory entries, so the directories themselves, including the root, are left
     * in place.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            // listFiles returns null for a plain file or on an I/O error; in that case nothing is
            // deleted.
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    if (file2.isDirectory()) {
                        deleteRecursively(file2);
                        continue;
                    }
                    file2.delete();
                }
            }
        }
    }

    @Override
    public final Object chooseNextTaskId(PipelineContext pipelineContext, List<? extends PipelineTask> list, List<? extends PipelineTask> list2,
            TaskContinuation<? super String> continuation) {
        PipelineTask pipelineTask = CollectionUtils.firstOrNull(pipelineContext.getTasks());
        if (pipelineTask != null) {
            // The cleared folder is whatever path the first task received as input, so this task
            // depends on that task having been given base_download_path.
            String str = (String) readTaskInput(pipelineTask, "base_download_path");
            if (str != null) {
                deleteRecursively(new PathFile(str));
                return "_CONNECT_ID_DEFAULT";
            }
        }
        // Reached when the context has no tasks or the first one lacks the path input.
        return "_CONNECT_ID_TERMINATION_ERROR";
    }

    @Override
    public final boolean isTaskReady(PipelineTask pipelineTask, TaskResultCache taskResultCache) {
        return false;
    }

    @Override
    public final void onTaskSettled(PipelineTask pipelineTask, TaskResultCache taskResultCache) {
    }
}
