package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdkapi.host.IHostAction;

public final class OptinPageLauncher {
    public static void launchOptinPage(Context context, PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams) {
        Bundle bundle = new Bundle();
        // show_entrance, anchor_id and pcs_track_context go in as extras and extra as an argument;
        // fragment_type carries the opt-in fragment type value. secAnchorId is not passed here.
        ViewUtils.putExtra("show_entrance", pcsServicePlusOptinPageParams.getShowEntrance(), bundle);
        ViewUtils.putExtra("anchor_id", pcsServicePlusOptinPageParams.getAnchorId(), bundle);
        ViewUtils.putExtra("pcs_track_context", pcsServicePlusOptinPageParams.getPcsTrackContext(), bundle);
        ViewUtils.putArgument(bundle, "extra", pcsServicePlusOptinPageParams.getExtra());
        ViewUtils.putExtra("fragment_type", "smb_optin_fragment_type", bundle);
        ServiceLocator.getService(IHostAction.class).handleSchema(context, "aweme://live/container", bundle);
    }
}
