/*
 * Receives the outcome of block-word requests: request start and end, words loaded, added or
 * deleted, and errors.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord;

import java.util.List;

public interface BlockWordCallback {
    void onError(Throwable th);

    void onRequestEnd();

    void onRequestStart();

    void onWordAdded(BlockWord blockWord);

    void onWordDeleted(BlockWord blockWord);

    void onWordsLoaded(List<BlockWord> list, long j, long j2);
}
