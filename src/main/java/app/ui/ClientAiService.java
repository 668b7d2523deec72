/*
 * Declares a client with a synchronous initialize step and two suspending calls: awaitReady, which
 * completes with Unit, and chatCompletion, which turns a ChatCompletionRequest into a
 * ChatCompletionResponse.
 */
package app.ui;

import com.alrevo.android.clientai.lang.request.ChatCompletionRequest;
import com.alrevo.android.clientai.lang.response.ChatCompletionResponse;

import kotlin.Unit;

public interface ClientAiService {
    Object awaitReady(Continuation<? super Unit> continuation);

    Object chatCompletion(ChatCompletionRequest chatCompletionRequest, Continuation<? super ChatCompletionResponse> continuation);

    void initialize();
}
