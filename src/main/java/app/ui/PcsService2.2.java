/*
 * Declares the PCS service-plus ability that IPcsService.ze() returns. It groups click and
 * duration reporting, logging, builders for bio, opt-in, one-stop-sheet and Calendly UI pieces,
 * moderator panel and profile calls, form submission, and status updates.
 * ModeratorPanelClickAction drives showModeratorPanel with a "moderator_panel" request built from
 * the moderator's id and name, an empty map, the flags true and false, and null preview data.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.calendlymeeting.PcsCalendlyBookingData;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.thirdpartylink.PcsThirdPartyLinkData;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeetingdmdialog.dialog.CalendlyMeetingDmDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.dialog.PcsServicePlusOptinFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.PcsServiceBioFragmentV2;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.OneStopSheetFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

import webcast.api.sub.FormInfo;
import webcast.api.sub.SMBPreviewResponse;

public interface PcsService2 {
    void reportClick(String str, String str2, String str3, Map map, boolean z);

    /**
     * Takes a long first, then the data channel and a string.
     */
    void reportDuration(long j, DataChannel dataChannel, String str);

    void showCalendlyBooking(Context context, FragmentManager fragmentManager, PcsCalendlyBookingData pcsCalendlyBookingData);

    void sendLog(DataChannel dataChannel, String str, String str2);

    /**
     * The last argument may be null; ModeratorPanelClickAction always passes null there.
     */
    void showModeratorPanel(ServicePlusRequest servicePlusRequest, Map<String, String> map, boolean z, boolean z2, SMBPreviewResponse.ResponseData responseData);

    void startAction(String str, String str2, DataChannel dataChannel, Bundle bundle, BoardHolder boardHolder);

    /**
     * Takes the same opt-in page parameters as createOptinFragment but returns a plain Fragment
     * rather than the typed opt-in fragment.
     */
    Fragment createFragment(PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams);

    /**
     * Takes five strings, then a string list and two string maps. All the strings share one type,
     * so mixing up their order still compiles.
     */
    void submitServiceForm(String str, String str2, String str3, String str4, String str5, List<String> list, Map<String, String> map, Map<String, String> map2);

    void updateModeratorProfile(ModeratorParams moderatorParams);

    PcsServiceBioFragmentV2 createBioFragment(ServicePlusRequest pcsServicePlusRequest, Map map);

    OneStopSheetFragment createOneStopSheet(Bundle bundle);

    /**
     * Takes the channel first and the status second, the reverse of updateStatus.
     */
    void notifyStatus(DataChannel datachannel, int status);

    void openThirdPartyLink(PcsThirdPartyLinkData pcsThirdPartyLinkData);

    PcsServicePlusOptinFragment createOptinFragment(PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams);

    void launchOptinPage(Context context, PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams);

    void applyForms(List<FormInfo> list);

    BoardsPageController getServiceProvider();

    CalendlyMeetingDmDialog createCalendlyDialog();

    void attachPage(PcsRequest pcsRequest);

    /**
     * Takes the status first and the channel second, the reverse of notifyStatus. Swapping them
     * will not compile, because the types differ.
     */
    void updateStatus(int status, DataChannel datachannel);
}
