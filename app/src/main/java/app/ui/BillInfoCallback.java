/*
 * Receives the stages of a bill-info load: preload arguments, partial lists, progress counts,
 * success, failure and cancellation, most of them with an Integer code.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

import java.util.List;

public interface BillInfoCallback {
    void onCancel();

    void onPreload(BillInfoPreloadArgs preloadArgs, Integer code);

    void onPartial(Integer code, Integer count, List list);

    void onSuccess(BillInfoData data, Integer code);

    void onFailure(BillInfoData data, Integer code);

    void onProgress(Integer current, Integer totalCount);
}
