/*
 * Editable copy of an ApiResponse. The constructor unpacks the source's raw response into URL,
 * status, reason, headers, body and extra, and also keeps the parsed entity and raw body. build
 * reassembles these into a new ApiResponse; entity is the only field that can change in between.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;

public final class ResponseBuilder<T> {
    public final ApiResponse<T> sourceEntity;
    public final ApiRequest apiRequest;
    public final int statusCode;
    public final String statusMessage;
    public final HeaderBuilder headerHelper;
    public final TypedInput body;
    public final Object extra;
    public T entity;
    public final TypedInput rawBody;

    public ResponseBuilder(ApiResponse<T> sourceEntity) {
        this.sourceEntity = sourceEntity;
        ErrorResponse errorResponse = sourceEntity.rawResponse;
        // Needs a non-null rawResponse on the source, because its fields are read directly.
        this.apiRequest = ApiRequest.of(errorResponse.url);
        this.statusCode = errorResponse.status;
        this.statusMessage = errorResponse.reason;
        this.headerHelper = new HeaderBuilder(errorResponse.headers);
        this.body = errorResponse.body;
        this.extra = errorResponse.extra;
        this.entity = sourceEntity.entity;
        this.rawBody = sourceEntity.rawBody;
    }

    public final ApiResponse<T> build() {
        ApiRequest apiRequest = this.apiRequest;
        HeaderBuilder headerHelper = this.headerHelper;
        int i = this.statusCode;
        String reason = this.statusMessage;
        // A new ErrorResponse is built from the held fields, with headers rebuilt by headerHelper,
        // and the source's extra is copied onto it.
        ErrorResponse errorResponse = new ErrorResponse(apiRequest.getUrl(), i, reason, headerHelper.build(), this.body);
        errorResponse.extra = this.extra;
        // Success or failure follows the source response, not statusCode. A success carries the
        // current entity and a failure carries the raw body.
        if (this.sourceEntity.isSuccessful()) {
            return ApiResponse.success(this.entity, errorResponse);
        }
        return ApiResponse.failure(this.rawBody, errorResponse);
    }

    public final boolean isHttpSuccess() {
        int code = this.statusCode;
        // Only 2xx passes: 200 and 299 return true, while 199 and 300 return false.
        if (code >= 200 && code < 300) {
            return true;
        }
        return false;
    }
}
