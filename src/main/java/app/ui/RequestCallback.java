/*
 * Callback for a request carrying a Gson `n` body, with behaviour chosen by `kind`. Kinds 0 and 1
 * pass the response data to a `Function1` and ignore failures. Kind 2 reports an upload outcome to
 * an `UploadListener` as a message plus a success flag.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.legoImp.task.dm.ldp.URLUploadResponseBody;

import kotlin.jvm.functions.Function1;

public class RequestCallback implements ErrorCallback <n> {

    /**
     * Must be a `Function1` for kinds 0 and 1 and an `UploadListener` for kind 2; otherwise the
     * casts throw.
     */
    public Object target;
    public final int kind;

    public RequestCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(RequestOutcome<n> call, Throwable error) {
        switch (this.kind) {
            case 0: {
                // ignore error (no-op)
                break;
            }
            case 1: {
                // ignore error (no-op) - same as case 0
                break;
            }
            case 2: {
                ((UploadListener) target).onResult("network failed", false);
                break;
            }
        }
    }

    @Override
    public final void onResponse(RequestOutcome<n> call, ApiResult<n> response) {
        switch (this.kind) {
            case 0: {
                // forward response data to consumer
                final Function1 consumer = (Function1) this.target;
                consumer.invoke(response.data);
                break;
            }
            case 1: {
                // duplicate of case 0
                final Function1 consumer = (Function1) this.target;
                consumer.invoke(response.data);
                break;
            }
            case 2: {
                // check if data code is not zero -> report error
                if (((URLUploadResponseBody) response.data).getCode() != 0) {
                    ((UploadListener) this.target).onResult("code not zero", false);
                } else {
                    // success with success message
                    ((UploadListener) this.target).onResult("success", true);
                }
                break;
            }
        }
    }
}
