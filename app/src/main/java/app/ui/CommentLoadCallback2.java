/*
 * Contract a secondary comment load works through: comment lookup, loading flags, completion, and
 * live data for the load.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.comment.model.Comment;

public interface CommentLoadCallback2 {
    Comment getComment();

    void setLoading(boolean loading);

    void setSecondaryLoading(boolean loading);

    void onLoadFinished();

    MutableLiveData getLoadData(boolean refresh);

    MutableLiveData getLiveData();
}
