/*
 * Confirm action for deleting one mute rule from a sheet's list. On confirm it shows a toast and,
 * when a data channel exists, logs a delete-click event with the rule's word and duration. It then
 * launches a removal coroutine in the adapter's lifecycle scope and dismisses the dialog.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesFragmentSheet;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class MuteRuleDeleteListener implements DialogAction4 {
    public final LiveMuteRulesFragmentSheet sheet;
    public final MuteRuleAdapter adapter;
    /**
     * Index into adapter.rules of the rule to delete, fixed when the listener is built.
     */
    public final int position;

    @Override
    public final void onConfirm(LiveDialog dialog) {
        ToastUtils.show(R.string.lc3);
        DataChannel channel = DataChannelProvider.getDataChannel(sheet);
        if (channel != null) {
            // The event reads the rule at that position before removal is launched, so it names
            // the rule being deleted.
            DataChannelEventSender.send(channel, "livesdk_comment_mute_rule_delete_click",
                    MapUtilsKt.mutableMapOf(new Pair<>("word", ListProtector.get(adapter.rules, position).content),
                            new Pair<>("mute_duration", String.valueOf(ListProtector.get(adapter.rules, position).durationSecond))));
        }
        MuteRuleAdapter ruleAdapter = adapter;
        int index = position;
        CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(ruleAdapter.lifecycleOwner), null, null, new RemoveMuteRuleCoroutine(ruleAdapter.lifecycleOwner, ruleAdapter, index, null), 3);
        dialog.dismiss();
    }

    public MuteRuleDeleteListener(LiveMuteRulesFragmentSheet sheet, MuteRuleAdapter adapter, int position) {
        this.sheet = sheet;
        this.adapter = adapter;
        this.position = position;
    }
}
