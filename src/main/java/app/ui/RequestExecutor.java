/*
 * Runs one NetRequest through a RetrofitCall2 created in the constructor and turns every outcome
 * into a NetResponse, so execute reports failures as status codes and text instead of throwing
 * Exceptions. Each executor allows one execute; later calls get status -201 without touching the
 * network.
 */
package app.ui;

public final class RequestExecutor {
    public final NetRequest request;
    public final RetrofitCall2 call;
    public boolean requested;

    public RequestExecutor(NetRequest request) {
        this.requested = false;
        this.request = request;

        HeaderBuilder2 builder = new HeaderBuilder2(request.headers);
        builder.add6("x-metasec-bypass-ttnet-features", "1");
        builder.add6("x-tt-bypass-dp", "1");
        builder.add6("bypass-boe", "1");
        builder.add6("bdp_ttnet_request_type", "raw");
        builder.add6("x-ttnet-httpdns-enable", "1");
        this.call = new RetrofitCall2(this.request);
    }

    public final NetResponse execute() {
        // One-shot guard: the flag is set before the call runs, so even a failed first attempt
        // blocks a retry on this executor.
        if (this.requested) return new NetResponse(
                -201,
                "call has requested",
                Headers3.EMPTY,
                null,
                new Exception("call has requested")
        );
        this.requested = true;

        RetrofitCall2 retrofitCall = this.call;
        // A null call means RetrofitCall2 failed while building it, and its stored error is
        // reported instead.
        if (retrofitCall.call != null) {
            try {
                return RetrofitCall2.toNetResponse(retrofitCall.call.execute());
            } catch (HttpStatusException httpError) {
                return new NetResponse(
                        httpError.getStatusCode(),
                        HttpStatusException.class + ": " + httpError.getMessage() + ", " + httpError.getStatusCode(),
                        Headers3.EMPTY,
                        null,
                        httpError
                );
            } catch (CronetException cronetError) {
                return new NetResponse(
                        cronetError.getStatusCode(),
                        CronetException.class + ": " + cronetError.getMessage() + ", " + cronetError.getStatusCode(),
                        Headers3.EMPTY,
                        null,
                        cronetError
                );
            } catch (Exception e) {
                // Any other Exception maps to status -1; Errors are not caught and propagate.
                return new NetResponse(-1,
                        e.getClass() + ": " + e.getMessage() + ", " + -1,
                        Headers3.EMPTY,
                        null,
                        e
                );
            }
        } else {
            // 如果获取到了错误，就打印错误，没有就 null
            Throwable error = retrofitCall.error;
            // If error is also null the status text reads "null: null, -1".
            return new NetResponse(-1,
                    (error != null ? error.getClass() : null) + ": " + (error != null ? error.getMessage() : null) + ", " + -1,
                    Headers3.EMPTY,
                    null,
                    error
            );
        }
    }
}
