/*
 * Callback for a fetch of effects by id that feeds the first returned effect into an
 * OptionSceneViewModel. On success it stores that effect as the model's currentEffect. If the
 * effect's trans-file URL list is empty, it fills that list from the response's URL prefixes. It
 * then asks the model to fetch the effect's content with the stored EffectPlatform2. Failures do
 * nothing, and a null response or empty data leaves the model untouched.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.common.model.UrlModel;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionSceneViewModel;

import java.util.ArrayList;
import java.util.List;

public final class EffectListFetchListener implements IFetchEffectListByIdsListener {
    public final OptionSceneViewModel viewModel;
    public final EffectPlatform2 effectPlatform;

    public EffectListFetchListener(OptionSceneViewModel optionSceneViewModel, EffectPlatform2 effectPlatform2) {
        this.viewModel = optionSceneViewModel;
        this.effectPlatform = effectPlatform2;
    }

    /**
     * Failure keeps the previous currentEffect and starts no content fetch.
     */
    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
    public final void onFail(ExceptionResult exceptionResult) {
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
    public final void onSuccess(Object o) {
        UrlModel transFileUrl;
        UrlModel transFileUrl2;
        EffectListResponse response = (EffectListResponse) o;
        if (response == null) {
            return;
        }
        List<Effect> data = response.getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        OptionSceneViewModel optionSceneViewModel = this.viewModel;
        EffectPlatform2 effectPlatform2 = this.effectPlatform;
        // Only the first effect is used; any later entries in data are ignored.
        optionSceneViewModel.currentEffect = (Effect) ListProtector.get(data, 0);
        Effect effect = optionSceneViewModel.currentEffect;
        List<String> urlList = (effect == null || (transFileUrl2 = effect.getTrans_file_url()) == null) ? null : transFileUrl2.getUrlList();
        // URLs are rebuilt only when the list exists but is empty and the response carries at
        // least one prefix. A null list or a missing trans_file_url is left as it is.
        if (urlList != null && urlList.isEmpty() && response.getUrl_prefix() != null && !response.getUrl_prefix().isEmpty()) {
            ArrayList<String> arrayList = new ArrayList<>();
            Effect effect2 = optionSceneViewModel.currentEffect;
            String uri = (effect2 == null || (transFileUrl = effect2.getTrans_file_url()) == null) ? null : transFileUrl.getUri();
            List<String> url_prefix = response.getUrl_prefix();
            if (url_prefix != null) {
                for (String str : url_prefix) {
                    // Each URL is the prefix followed by the effect's uri, so prefixes "p1/" and
                    // "p2/" with uri "abc" give "p1/abc" and "p2/abc", in prefix order.
                    arrayList.add(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(uri)));
                }
            }
            Effect effect3 = optionSceneViewModel.currentEffect;
            UrlModel transFileUrl3 = effect3 != null ? effect3.getTrans_file_url() : null;
            if (transFileUrl3 != null) {
                // Replaces the list on the current effect, so the content fetch below sees the
                // built URLs.
                transFileUrl3.setUrlList(arrayList);
            }
        }
        // Runs after any non-empty response, whether or not URLs were rebuilt.
        optionSceneViewModel.fetchEffectContent(effectPlatform2);
    }
}
