package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Sends a form-encoded POST. The type and status fields are boxed Integers, so they may be null.
 */
public interface MaskApi {
    /**
     * Cancels a mask with the given aweme ID, mask type, and status.
     *
     * @param awemeId the aweme ID
     * @param type    the mask type
     * @param status  the status
     * @return the call for the cancel request
     */
    @PostRequest("/aweme/v1/mask/cancel/")
    @FormEncoded
    ApiObservable<BaseResponse> cancelMask(
            @FormValue("aweme_id") String awemeId,
            @FormValue("mask_type") Integer type,
            @FormValue("status") Integer status
    );
}
