/*
 * Clip-adjust helpers: one writes a debug log line with a fixed component prefix, the other runs a
 * MergedCallable over the model, tag and function on the shared executor.
 */
package app.ui;

import merged.MergedCallable;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;

public final class EditAdjustClipsUtil {
    public static void logEditAdjust(String message) {
        ToolsLog.debug(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("EditAdjustClipsLogicComponent:").append(message)));
    }
    public static void executeAdjust(VideoPublishEditModel videoPublishEditModel, String tag, Function1 function){
        BackgroundTask.execute(new MergedCallable(videoPublishEditModel, tag, function, 0), ExecutorHolder.getExecutor(), null);
    }
}
