/*
 * Declares the network calls for avatar thoughts: generate from text, poll results, cancel, save
 * by task id, and fetch the user's social avatars. Every method ends with a continuation parameter
 * and returns Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.story.note.avatar.AvatarThoughtCancelRequest;
import com.ss.android.ugc.aweme.story.note.avatar.AvatarThoughtCancelResponse;
import com.ss.android.ugc.aweme.story.note.avatar.AvatarThoughtGenerateResponse;
import com.ss.android.ugc.aweme.story.note.avatar.AvatarThoughtResultsRequest;
import com.ss.android.ugc.aweme.story.note.avatar.AvatarThoughtResultsResponse;
import com.ss.android.ugc.aweme.story.note.avatar.AvatarThoughtSocialAvatarResponse;

import X._03KS;

public interface AvatarThoughtApi {

    /**
     * Shared holder exposed as a constant on the interface.
     */
    AvatarThoughtApiHolder INSTANCE = AvatarThoughtApiHolder.INSTANCE;

    /**
     * Sends the text as the text_element query field of a POST.
     */
    @PostRequest
    @HttpPath("/tiktok/v1/avatar_thought/generate")
    Object generateAvatarThought(@QueryField("text_element") String str, _03KS<? super AvatarThoughtGenerateResponse> continuation);

    /**
     * Request objects for results and cancel travel as the body, not as query fields.
     */
    @HttpPath("/tiktok/v1/avatar_thought/results")
    Object getAvatarThoughtResults(@BodyAnnotation AvatarThoughtResultsRequest avatarThoughtResultsRequest, _03KS<? super AvatarThoughtResultsResponse> continuation);

    @HttpPath("/tiktok/v1/avatar_thought/cancel")
    Object cancelAvatarThought(@BodyAnnotation AvatarThoughtCancelRequest avatarThoughtCancelRequest, _03KS<? super AvatarThoughtCancelResponse> continuation);

    @HttpGet("/tiktok/v1/story/user_avatars")
    Object getUserSocialAvatarInfo(_03KS<? super AvatarThoughtSocialAvatarResponse> continuation);

    /**
     * Sends the task id as the task_id query field of a POST.
     */
    @PostRequest
    @HttpPath("/tiktok/v1/avatar_thought/save")
    Object saveAvatarThought(@QueryField("task_id") String str, _03KS<? super BaseResponse> continuation);
}
