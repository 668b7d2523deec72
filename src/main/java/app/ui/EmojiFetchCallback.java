/*
 * Handles the outcome of an emoji-fetch pipeline for one emojiKey. On success with a top_emojis
 * list whose first item is not null, it marks the key's task in AIQuickReplyManager.tasks SUCCESS,
 * stores the list and first emoji, tells the listener, then launches quick-reply inference on the
 * IO scope. Every other outcome marks the task FAIL and calls onError with the key. A key with no
 * task entry still reaches the listener.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class EmojiFetchCallback implements PipelineCallback {
    public final String emojiKey;
    public final EmojiFetchListener listener;

    @Override
    public final void onResult(TaskContext2 context) {
        if (context.success) {
            Object obj = context.getMergedVariables().get("top_emojis");
            // Any value under top_emojis that is not a List counts as missing; the cast does not
            // check element types.
            List<String> emojis = obj instanceof List ? (List) obj : null;
            // The first element must be non-null, otherwise the result falls through to the
            // failure path below.
            if (emojis != null && ListUtils17.first(emojis) != null) {
                // Each field is set through its own lookup of the key; a missing entry just skips
                // that update.
                Map<String, EmojiTask> tasks = AIQuickReplyManager.tasks;
                EmojiTask task = tasks.get(this.emojiKey);
                if (task != null) {
                    task.status = TaskStatus.SUCCESS;
                }
                EmojiTask emojisTask = tasks.get(this.emojiKey);
                if (emojisTask != null) {
                    emojisTask.emojis = emojis;
                }
                EmojiTask firstEmojiTask = tasks.get(this.emojiKey);
                if (firstEmojiTask != null) {
                    firstEmojiTask.firstEmoji = (String) ListUtils17.first(emojis);
                }
                EmojiFetchListener emojiFetchListener = this.listener;
                if (emojiFetchListener != null) {
                    emojiFetchListener.onSuccess(this.emojiKey, emojis);
                }
                // Inference starts only after the listener has been notified, and runs on
                // AIQuickReplyManager.ioScope with the key and the list.
                CoroutineLauncher6.launch(AIQuickReplyManager.ioScope, null, null, new AIQuickReplyInferenceTask(this.emojiKey, emojis, null), 3);
                return;
            }
            // Reached when the pipeline succeeded but gave no usable emoji list.
            EmojiTask failedTask = AIQuickReplyManager.tasks.get(this.emojiKey);
            if (failedTask != null) {
                failedTask.status = TaskStatus.FAIL;
            }
            EmojiFetchListener emojiFetchListener2 = this.listener;
            if (emojiFetchListener2 != null) {
                emojiFetchListener2.onError(this.emojiKey);
            }
        } else {
            // Pipeline failure: the task is marked FAIL whether or not a listener exists.
            EmojiTask failedTask = AIQuickReplyManager.tasks.get(this.emojiKey);
            if (failedTask != null) {
                failedTask.status = TaskStatus.FAIL;
            }
            EmojiFetchListener emojiFetchListener3 = this.listener;
            if (emojiFetchListener3 != null) {
                String str2 = this.emojiKey;
                StringBuilder sb = StringBuilderPool.obtain();
                sb.append("tars error,");
                sb.append(context.error);
                StringBuilderPool.release(sb);
                emojiFetchListener3.onError(str2);
            }
        }
    }

    /**
     * The CommentListCallback is kept as the EmojiFetchListener; it may be null, in which case
     * results only update the task.
     */
    public EmojiFetchCallback(String emojiKey, CommentListCallback listener) {
        this.emojiKey = emojiKey;
        this.listener = listener;
    }
}
