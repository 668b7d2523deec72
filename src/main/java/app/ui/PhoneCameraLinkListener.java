/*
 * Handles a tap on one phone-camera link option in a ChoiceAdapter2 list. When a different option
 * becomes checked, it logs the click and records the new index on the adapter and its DataChannel.
 * It then branches by position: position 0 calls LJLLILLLL on the host activity's fragment
 * manager, and any other position shows GamePhoneCameraWiredFragment. Both paths then set a
 * dismiss callback on the adapter's view and refresh the list.
 */
package app.ui;

import X._18rF;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.api.game.GameLivePhoneCameraLinkType;
import com.bytedance.android.livesdk.game.broadcast.fragment.GamePhoneCameraWiredFragment;
import com.bytedance.android.livesdk.game.broadcast.service.ForegroundMirrorCastService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.tiktok.lite.R;

public final class PhoneCameraLinkListener implements CompoundButton.OnCheckedChangeListener {
    public final ChoiceAdapter2 adapter;

    public final int position;

    public final CheckmarkAccessory accessory;

    public final BulletinSettingPresenter host;

    public PhoneCameraLinkListener(ChoiceAdapter2 adapter, int i, CheckmarkAccessory checkmarkAccessory, BulletinSettingPresenter presenter) {
        this.adapter = adapter;
        this.position = i;
        this.accessory = checkmarkAccessory;
        this.host = presenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The z argument is ignored and the accessory's state is read instead, so re-tapping the
        // selected option or unchecking one does nothing.
        if (this.adapter.selectedIndex != this.position && this.accessory.isChecked()) {
            EventLogBuilder logBuilder = LiveEventLogger.create("livesdk_phone_camera_connect_page_action");
            logBuilder.putValue("click", "action");
            // putValue takes the value first and the key second.
            logBuilder.putValue(AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId(), "device_id");
            // Position 0 logs click_type wireless with show_page wired; every other position logs
            // the reverse.
            logBuilder.putValue(this.position == 0 ? "wireless" : "wired", "click_type");
            logBuilder.putValue(this.position == 0 ? "wired" : "wireless", "show_page");
            logBuilder.send();
            ChoiceAdapter2 choiceAdapter = this.adapter;
            int i = this.position;
            // The index is set before any navigation, so the later notifyDataSetChanged redraws
            // the rows against it.
            choiceAdapter.selectedIndex = i;
            DataChannel dataChannel = choiceAdapter.dataChannel;
            if (dataChannel != null) {
                dataChannel.nU(GameLivePhoneCameraLinkType.class, i);
            }
            FragmentManager fragmentManager = null;
            if (this.position == 0) {
                Context context = this.host.getContext();
                // Without a context or host activity the fragment-manager step is skipped, but
                // logging, selection and the dismiss callback still happen.
                if (context != null) {
                    HostActivity findHostActivity = ActivityUtils6.findHostActivity(context);
                    if (findHostActivity != null) {
                        fragmentManager = findHostActivity.getSupportFragmentManager();
                    }
                    if (fragmentManager != null) {
                        fragmentManager.LJLLILLLL();
                    }
                }
                String _pnsPageId = TuxSheet._pnsPageId;
                DialogUtils5.setViewDismissCallback(this.adapter.view, SuccessSheetState.INSTANCE);
            } else {
                // setActive(true) is called only when the controller is already active or the
                // foreground mirror-cast service reports being created.
                if (MirrorCastController.isActive || ForegroundMirrorCastService.isCreate()) {
                    MirrorCastController.setActive(true);
                }
                Context context2 = this.host.getContext();
                if (context2 != null) {
                    HostActivity findHostActivity2 = ActivityUtils6.findHostActivity(context2);
                    if (findHostActivity2 != null) {
                        fragmentManager = findHostActivity2.getSupportFragmentManager();
                    }
                    if (fragmentManager != null) {
                        _18rF transaction = fragmentManager.LJIIJ();
                        if (transaction != null) {
                            DataChannel dataChannel2 = this.adapter.dataChannel;
                            GamePhoneCameraWiredFragment wiredFragment = new GamePhoneCameraWiredFragment();
                            // The fragment receives the adapter's data channel by direct field
                            // assignment, not through its arguments. It is then passed with
                            // container id R.id.i4p to LIZIZ, before LJII(null) and LJIIIZ() are
                            // called on the same object.
                            wiredFragment.setArguments(null);
                            wiredFragment.dataChannel = dataChannel2;
                            transaction.LIZIZ(R.id.i4p, wiredFragment);
                            transaction.LJII(null);
                            transaction.LJIIIZ();
                        }
                    }
                }
                String _pnsPageId = TuxSheet._pnsPageId;
                DialogUtils5.setViewDismissCallback(this.adapter.view, SuccessSheetState.INSTANCE);
            }
            this.adapter.notifyDataSetChanged();
        }
    }
}
