/*
 * Observer of page-state changes for the service bio fragment; only the second argument, the new
 * PageState, is read. LoadingStartEvent resets the loading ability. LoadSuccess dismisses it,
 * reports to the host service whether the current state holds cached data, then logs an audience
 * show with room feature counters or an anchor title show. LoadFailure shows an error tip and
 * reports the failure code and throwable. Any other state, such as IdleEvent2, only returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.IPcsLoadingAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.PcsServiceBioFragmentV2;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingStateLambda extends LambdaBase implements Function2 {
    public final IPcsLoadingAbility ability;
    public final PcsServiceBioFragmentV2 fragment;

    public LoadingStateLambda(IPcsLoadingAbility iPcsLoadingAbility, PcsServiceBioFragmentV2 pcsServiceBioFragmentV2) {
        super(2);
        this.ability = iPcsLoadingAbility;
        this.fragment = pcsServiceBioFragmentV2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PageState pageEvent = (PageState) obj2;
        // The ability may be null; every call on it is guarded and the rest of each branch still
        // runs.
        if (pageEvent instanceof LoadingStartEvent) {
            IPcsLoadingAbility iPcsLoadingAbility = ability;
            if (iPcsLoadingAbility != null) {
                iPcsLoadingAbility.resetLoading();
            }
        } else if (pageEvent instanceof LoadSuccess) {
            IPcsLoadingAbility iPcsLoadingAbility2 = ability;
            if (iPcsLoadingAbility2 != null) {
                iPcsLoadingAbility2.dismissLoading();
            }
            PcsServiceBioFragmentV2 pcsServiceBioFragmentV2 = fragment;
            SmbPreviewData smbPreviewData = ((LoadSuccess) pageEvent).smbPreviewData;
            pcsServiceBioFragmentV2.getClass();
            // The cache flag comes from the view model's current state, not from this event:
            // is_cache is 1 only when that state is LoadSuccess whose preview data has source
            // CACHE; no success state, null data or any other source gives 0.
            PageState pageState = ((PcsServiceBioVMStateV2) pcsServiceBioFragmentV2.getVm().getState()).pageState;
            SmbPreviewData smbPreviewData2 = null;
            LoadSuccess loadSuccess = pageState instanceof LoadSuccess ? (LoadSuccess) pageState : null;
            boolean z = false;
            if (!(loadSuccess == null || (smbPreviewData2 = loadSuccess.smbPreviewData) == null)) {
                if (smbPreviewData2.dataSource == DataSource.CACHE) {
                    z = true;
                }
            }
            PcsServiceBioSource cachedSource = pcsServiceBioFragmentV2.getCachedSource();
            // -1 is reported when the cached source or its fragment hash is null; a source with
            // hash 42 reports 42.
            int intValue = -1;
            if (cachedSource != null) {
                Integer fragmentHashCode = cachedSource.fragmentHashCode;
                if (fragmentHashCode != null) {
                    intValue = fragmentHashCode;
                }
            }
            // When no host service is registered, reporting is skipped but the tracking below
            // still runs.
            HostService hostService = ReporterHolder.getHostService();
            if (hostService != null) {
                hostService.onErrorReported(new StringMapBundle(intValue, ServicePlusCommonKt.mutableMapOf(new Pair("is_cache", z ? "1" : "0"))));
            }
            PcsServiceBioSource cachedSource2 = pcsServiceBioFragmentV2.getCachedSource();
            // A null source counts as audience, so only a source flagged as anchor takes the
            // title-show branch.
            if (cachedSource2 == null || !cachedSource2.isAnchor) {
                PcsServiceBioSource cachedSource3 = pcsServiceBioFragmentV2.getCachedSource();
                ServiceBioTracker.logEvent(new AudiencePageLogParams("show", null, null, null, null, null, null, cachedSource3, 126));
                SmbRoomFeature smbRoomFeature = SmbFeatureRegistry.roomFeature;
                // Needs the event's preview data, its response data and the course list to be
                // non-null.
                int size = smbPreviewData.data.courseList.size();
                // The open counter grows by one per success event, while the course count is
                // overwritten with the latest size, e.g. a list of 3 courses sets 3.
                smbRoomFeature.addCount(1, "smb_viewer_service_bio_open_count");
                smbRoomFeature.setFeature("smb_viewer_service_bio_course_count", size);
                // Read of the shared feature store; the value is not used.
                Map<String, Object> featureValues = SmbFeatureStore.values;
            } else {
                PcsServiceBioSource cachedSource4 = pcsServiceBioFragmentV2.getCachedSource();
                String str;
                // A missing source or anchor id is logged as an empty string.
                if (cachedSource4 == null || (str = cachedSource4.anchorId) == null) {
                    str = "";
                }
                ServiceBioTracker.logTitleShow(str, false, pcsServiceBioFragmentV2.getCachedSource());
            }
        } else if (pageEvent instanceof LoadFailure) {
            IPcsLoadingAbility iPcsLoadingAbility3 = ability;
            if (iPcsLoadingAbility3 != null) {
                // The tip reports through a stats reporter bound to the fragment, and a
                // DismissAbilityCallback for the same fragment is passed with it.
                iPcsLoadingAbility3.showLoading(GuideTipsKt.createTip(R.drawable.m9, R.string.uxn, R.string.uxz, new FragmentStatsReporter(fragment)), new DismissAbilityCallback(fragment), 160.0f);
            }
            LoadFailure loadFailure = (LoadFailure) pageEvent;
            int code = loadFailure.code;
            Throwable throwable = loadFailure.throwable;
            PcsServiceBioSource cachedSource5 = fragment.getCachedSource();
            // Same -1 fallback as the success branch when the hash is unknown.
            int intValue2 = -1;
            if (cachedSource5 != null) {
                Integer fragmentHashCode2 = cachedSource5.fragmentHashCode;
                if (fragmentHashCode2 != null) {
                    intValue2 = fragmentHashCode2;
                }
            }
            HostService hostService2 = ReporterHolder.getHostService();
            if (hostService2 != null) {
                // The numeric failure code is sent as its decimal string, e.g. 1005000 becomes
                // "1005000", together with the original throwable.
                hostService2.onErrorReported(new ApiErrorException(intValue2, String.valueOf(code), throwable));
            }
        }
        return Unit.INSTANCE;
    }
}
