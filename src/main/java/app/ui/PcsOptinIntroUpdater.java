/*
 * Two-argument callback that refreshes the intro list of a PcsServicePlusOptinIntroAssem and
 * ignores both of its arguments. It reads qualificationData from the view model state and stores a
 * loaded flag on the assem. It then replaces the adapter's items with one intro entry whose string
 * resource depends on that flag, and has the recycler's adapter redraw.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinIntroAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class PcsOptinIntroUpdater extends LambdaBase implements Function2 {
    public final PcsServicePlusOptinIntroAssem assem;

    public PcsOptinIntroUpdater(PcsServicePlusOptinIntroAssem pcsServicePlusOptinIntroAssem) {
        super(2);
        this.assem = pcsServicePlusOptinIntroAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PcsServicePlusOptinIntroAssem pcsServicePlusOptinIntroAssem = this.assem;
        AssemVMLazy assemVMLazy = pcsServicePlusOptinIntroAssem.viewModelLazy;
        ReflectedProperty<Object>[] kPropertyArr = PcsServicePlusOptinIntroAssem.propertyRefs;
        SMBOptInQualificationResponse.ResponseData responseData = ((OptInState) assemVMLazy.getValue().getState()).qualificationData;
        // loaded is true only when the data is present and leadsOptInStatus equals 1, so null data
        // gives false.
        pcsServicePlusOptinIntroAssem.loaded = responseData != null && responseData.leadsOptInStatus == 1;
        TopicAdapter topicAdapter = pcsServicePlusOptinIntroAssem.adapter;
        // With no adapter yet, the flag is still stored but the list is left unchanged.
        if (topicAdapter != null) {
            boolean loaded = pcsServicePlusOptinIntroAssem.loaded;
            pcsServicePlusOptinIntroAssem.getAssemContext();
            // singletonList is immutable, so later code has to replace items rather than add to
            // it.
            topicAdapter.items = Collections.singletonList(new PcsServicePlusOptinIntroData(loaded ? R.string.xfu : R.string.xft));
            ItemRecyclerView recyclerView = pcsServicePlusOptinIntroAssem.recyclerView;
            if (recyclerView != null) {
                RecyclerAdapter recyclerAdapter = recyclerView.getAdapter();
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
