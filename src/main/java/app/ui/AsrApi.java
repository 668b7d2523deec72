/*
 * An ApiOperator that fetches a CommentASRResponse for a long id and completes through the given
 * _03KS.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.audio.model.CommentASRResponse;

import X._03KS;

public interface AsrApi extends ApiOperator {
    Object fetchAsrResult(long id, _03KS<? super CommentASRResponse> continuation);
}
