/*
 * Suspending calls of the generation service in continuation-passing form. Each method takes the
 * caller's continuation and returns either the response or the coroutine suspension marker. The
 * request and response types appear in each signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioAppendRequest;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioCreationRequest;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioCreationResponse;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioStatusResponse;

public interface MixStudioNetworkApi {

    Object getStatus(Continuation<? super MixStudioStatusResponse> continuation);

    /**
     * Takes the repository's concrete cancel continuation instead of a generic Continuation.
     */
    Object cancelGeneration(String str, CancelGenerationContinuation2 cancelGenerationContinuation2);

    Object checkSaLimit(Integer num, Continuation<? super BaseResponse> continuation);

    Object appendGeneration(MixStudioAppendRequest mixStudioAppendRequest, Continuation<? super BaseResponse> continuation);

    Object generate(MixStudioCreationRequest mixStudioCreationRequest, Continuation<? super MixStudioCreationResponse> continuation);
}
