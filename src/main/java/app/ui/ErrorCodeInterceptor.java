/*
 * Response interceptor that looks for error code 3003001 in the chain's response error. When that
 * error carries a non-empty message, it submits a task built around the chain to TaskExecutor9's
 * default executor. It returns BaseInterceptor3.DEFAULT_RESULT in every case, so the outcome of
 * the chain is not changed here.
 */
package app.ui;

import Y.ACallableS417S0100000_27;

import com.bytedance.retrofit2.client.Request;

public final class ErrorCodeInterceptor extends BaseInterceptor3 {
    public ErrorCodeInterceptor(final SessionExpiredInterceptor next) {
        super(next);
    }

    @Override
    public final InterceptorResult intercept(final InterceptorChain4 interceptorChain, final Request request, final ApiResponse<?> response) {
        final ResponseError2 responseError = interceptorChain.responseError;
        if (responseError != null && responseError.code == 3003001 && responseError != null) {
            final String message = responseError.message;
            if (message != null && message.length() != 0) {
                TaskExecutor9.submit(new ACallableS417S0100000_27(interceptorChain, 20), TaskExecutor9.defaultExecutor, null);
            }
        }
        return BaseInterceptor3.DEFAULT_RESULT;
    }
}
