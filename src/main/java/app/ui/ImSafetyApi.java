/*
 * Declares two suspend-style HTTP endpoints. One is a form POST to user/block/ that carries
 * user_id, sec_user_id and block_type. The other is a JSON POST to im/msg/feedback/ whose body is
 * a FeedbackRequest.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.common.model.BlockResponse;
import com.ss.android.ugc.aweme.im.common.model.FeedbackRequest;

import kotlin.coroutines.Continuation;

public interface ImSafetyApi {
   @FormPost("user/block/")
   Object blockUser(@FormField("user_id") String userId, @FormField("sec_user_id") String secUserId, @FormField("block_type") int blockType, Continuation<? super BlockResponse> continuation);

   @PostJson("im/msg/feedback/")
   @RequestHeaders("Content-Type: application/json")
   Object sendFeedback(@BodyAnnotation FeedbackRequest request, Continuation<? super BaseResponse> continuation);
}
