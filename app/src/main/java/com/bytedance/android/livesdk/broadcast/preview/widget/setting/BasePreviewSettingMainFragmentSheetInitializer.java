package com.bytedance.android.livesdk.broadcast.preview.widget.setting;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.ui.ScalableTextView2;
import app.ui.SwitchView2;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Binds the rows of the live preview's settings sheet to the views of their item holders. Each
 * binder shows its row; a row with a red dot keeps the dot until the row is first tapped; a switch
 * row shows its setting's state (off until switched) and keeps each change.
 */
public class BasePreviewSettingMainFragmentSheetInitializer {
    public final Fragment fragment;
    public final LifecycleOwner lifecycleOwner;
    public final DataChannel dataChannel;

    private final Map<String, Boolean> switchStates = new HashMap<>();
    private final Set<String> seenRows = new HashSet<>();

    public BasePreviewSettingMainFragmentSheetInitializer(Fragment fragment, LifecycleOwner lifecycleOwner, DataChannel dataChannel) {
        this.fragment = fragment;
        this.lifecycleOwner = lifecycleOwner;
        this.dataChannel = dataChannel;
    }

    /** Whether the switch row of key is on. */
    public final boolean isSwitchOn(String key) {
        return Boolean.TRUE.equals(switchStates.get(key));
    }

    private static void showRow(View container) {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    private void bindEntry(String key, View container, View redDot) {
        showRow(container);
        if (redDot == null) {
            return;
        }
        redDot.setVisibility(seenRows.contains(key) ? View.GONE : View.VISIBLE);
        if (container != null) {
            container.setOnClickListener(v -> {
                seenRows.add(key);
                redDot.setVisibility(View.GONE);
            });
        }
    }

    private void bindSwitch(String key, View container, SwitchView2 switchView) {
        showRow(container);
        if (switchView != null) {
            switchView.setOnCheckedChangeListener(null);
            switchView.setChecked(isSwitchOn(key));
            switchView.setOnCheckedChangeListener((button, checked) -> switchStates.put(key, checked));
        }
    }

    public final void bindBbAutoShare(View container, ScalableTextView2 status) {
        showRow(container);
    }

    public final void bindCommentSettings(View container, View redDot) {
        bindEntry("comment", container, redDot);
    }

    public final void bindReplaySettings(View container, View redDot) {
        bindEntry("replay", container, redDot);
    }

    public final void bindAiSummaryGuide(View container, View redDot, ScalableTextView2 status) {
        bindEntry("ai_summary", container, redDot);
    }

    public final void bindMarkViewer(View container) {
        showRow(container);
    }

    public final void bindShareEntry(View container, View redDot) {
        bindEntry("share", container, redDot);
    }

    public final void startStatusCollection(View container, ScalableTextView2 title, ScalableTextView2 subtitle, View redDot,
            SwitchView2 switchView, LiveIconView tipsIcon) {
        bindSwitch("age_restricted", container, switchView);
        bindEntry("age_restricted", container, redDot);
    }

    public final void bindRankSwitch(View container) {
        showRow(container);
    }

    public final void bindCaptionSwitch(View container, SwitchView2 switchView, LiveIconView tipsIcon) {
        bindSwitch("caption", container, switchView);
    }

    public final void bindPlaybookEntry(View container, View redDot) {
        bindEntry("playbook", container, redDot);
    }

    public final void bindInGameRank(View container, View redDot) {
        bindEntry("in_game_rank", container, redDot);
    }

    public final void bindPreviewSwitch(View container, SwitchView2 switchView, ScalableTextView2 subtitle) {
        bindSwitch("ai_generated", container, switchView);
    }

    public final void bindCommercialIcon(View container) {
        showRow(container);
    }

    public final void bindOneStopShop(View container, View redDot) {
        bindEntry("one_stop_shop", container, redDot);
    }

    public final void bindAboveGoLiveButton(View container, ScalableTextView2 subtitle, DataChannel dataChannel) {
        showRow(container);
    }

    public final void bindPanelLayout(View container, ScalableTextView2 title, ScalableTextView2 subtitle, LiveIconView icon) {
        showRow(container);
    }

    public final void bindManagerCues(View container, ScalableTextView2 title, ScalableTextView2 subtitle, SwitchView2 switchView) {
        bindSwitch("manager_cues", container, switchView);
    }

    public final void bindPollEntrance(View container, View redDot, ScalableTextView2 status, LiveIconView icon) {
        bindEntry("poll", container, redDot);
    }

    public final void bindMultiLayoutEntry(View container, View redDot, LiveIconView chevronIcon, ScalableTextView2 title) {
        bindEntry("multi_guest_layout", container, redDot);
    }

    public final void initAIReply(View container, View redDot, ScalableTextView2 status) {
        bindEntry("ai_reply", container, redDot);
    }
}
