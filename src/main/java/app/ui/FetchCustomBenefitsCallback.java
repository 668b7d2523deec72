/*
 * Handles the custom benefits response for a room. It folds each benefit's domain scope into a
 * two-bit mask and caches that mask per room id in a shared small map. It then publishes the mask
 * on the join dialog view model and, when the dialog is at the fans club or super fan level,
 * rebuilds and posts the panel state. All of this runs inside one trace section that is opened at
 * the start and closed at the end.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.JoinDialogProxyViewModel;

import java.util.LinkedHashMap;
import java.util.List;

import alrelin.api.fans.FansGetCustomBenefitsResponse;

import webcast.data.FanCustomBenefit;

public final class FetchCustomBenefitsCallback<T> implements ValueConsumer {
    public final long roomId;
    public final JoinDialogProxyViewModel joinDialogViewModel;

    public FetchCustomBenefitsCallback(long roomId, JoinDialogProxyViewModel joinDialogViewModel) {
        this.roomId = roomId;
        this.joinDialogViewModel = joinDialogViewModel;
    }

    @Override
    public void accept(Object obj) {
        TraceLogger.begin("JoinDialogProxyViewModel@2c96.fetchCustomBenefits$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        int i = 0;
        if (baseResponse != null) {
            FansGetCustomBenefitsResponse.Data data = (FansGetCustomBenefitsResponse.Data) baseResponse.data;
            if (data != null) {
                List<FanCustomBenefit> list = data.benefits;
                if (list != null) {
                    // Scope 1 sets bit 1, scope 2 sets bit 2 and scope 3 sets both. For example,
                    // benefits with scopes 1 and 2 give 3, and a null response, data or list
                    // leaves 0.
                    for (FanCustomBenefit fanCustomBenefit : list) {
                        int i2 = fanCustomBenefit.domainScope;
                        if (i2 == 1 || i2 == 3) {
                            i |= 1;
                        }
                        if (i2 == 2 || i2 == 3) {
                            i |= 2;
                        }
                    }
                }
            }
        }
        long j = this.roomId;
        LinkedHashMap<Long, Integer> linkedHashMap = SmallLruCacheHolder.cache;
        // Drop the oldest entries once the cache is full
        if (linkedHashMap.size() >= 20) {
            for (Object key : CollectionUtils.take(linkedHashMap.keySet(), linkedHashMap.size() - 10 + 1)) {
                linkedHashMap.remove(key);
            }
        }
        linkedHashMap.put(Long.valueOf(j), Integer.valueOf(i));
        JoinDialogProxyViewModel joinDialogProxyViewModel = this.joinDialogViewModel;
        joinDialogProxyViewModel.customBenefitScope.setValue(Integer.valueOf(i));
        FanLevel fanLevel = joinDialogProxyViewModel.currentFanLevel;
        // The super fan level also requires super fan data. The rebuilt state for the current
        // level is marked forceUpdate before it is posted.
        if (fanLevel == FanLevel.FANS_CLUB || (joinDialogProxyViewModel.superFanData != null && fanLevel == FanLevel.SUPER_FAN)) {
            MutableLiveData<PanelState> liveData = joinDialogProxyViewModel.panelStateData;
            PanelState pageData = joinDialogProxyViewModel.buildPanelState(joinDialogProxyViewModel.currentFanLevel);
            pageData.forceUpdate = true;
            liveData.setValue(pageData);
        }
        TraceLogger.end("JoinDialogProxyViewModel@2c96.fetchCustomBenefits$1");
    }
}
