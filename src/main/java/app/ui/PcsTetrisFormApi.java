/*
 * Implements TetrisFormOperator on top of PcsApi for three form calls. Submitting a form posts to
 * an absolute create-clue endpoint, maps the raw reply into an ExtraBaseResponse through
 * ResponseWrapper, and runs it through ApiRequestHelper.execute with the matching path. Fetching
 * form detail applies IoMainSchedulerTransformer before the same helper. Interactive data is
 * returned directly from PcsApi, without the helper or any mapping.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisFormRequest;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisFormResponse;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisInteractiveDataRequest;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisVerifyDataResponse;

import X._0sld;

import webcast.api.smb.SMBFormDetailResponse;

public final class PcsTetrisFormApi implements TetrisFormOperator {

    public final PcsApi api;

    public PcsTetrisFormApi(PcsApi api) {
        this.api = api;
    }

    @Override
    public _0sld<ExtraBaseResponse<TetrisFormResponse>> submitForm(TetrisFormRequest request) {
        // ResponseWrapper places each reply in the data field of a new ExtraBaseResponse before
        // execute sees it, which gives the declared wrapped result type.
        return ApiRequestHelper.execute(
                api.submitTetrisForm(true, "https://api.example/instant_page/clue_collector/api/v2/create_clue/", request)
                        .LJJJJLL(ResponseWrapper.INSTANCE),
                null,
                "/instant_page/clue_collector/api/v2/create_clue/",
                null,
                13
        );
    }

    @Override
    public _0sld<ExtraBaseResponse<SMBFormDetailResponse.ResponseData>> getFormDetail(long formId, String formSchemaId) {
        // No ResponseWrapper mapping is applied here; the API call's result has the scheduler
        // transformer applied and is then passed to execute with the "/smb/form/detail" path.
        return ApiRequestHelper.execute(
                api.getSMBFormDetail(formId, formSchemaId)
                        .LJIIL(new IoMainSchedulerTransformer<>()),
                null,
                "/smb/form/detail",
                null,
                13
        );
    }

    @Override
    public _0sld<ExtraBaseResponse<TetrisVerifyDataResponse>> getInteractiveData(TetrisInteractiveDataRequest request) {
        // Returned as PcsApi gives it, so neither ApiRequestHelper.execute nor the scheduler
        // transformer applies to this call.
        return api.getInteractiveData("https://api.example/instant_page/clue_collector/api/v1/interactive_data/", request);
    }
}
