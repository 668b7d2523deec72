/*
 * Consumer that takes the response to a reminder-word status query and stores its status in
 * AiBeautyCache. When a status is present, it asks the admin-setting guide adapter to apply the
 * status to the captured view, the two text views and the switch. The work is bracketed by
 * TraceLogger begin and end calls that use the same label.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter;

import alrelin.api.anchor.ReminderWordQueryStatusResponse;

import webcast.data.AnchorReminderWordStatus;

public final class ReminderWordConsumer<T> implements Consumer2 {
    public final LiveAdminSettingGuideAdapter adapter;
    public final View view;
    public final ScalableTextView2 textView;
    public final ScalableTextView2 secondCallback;
    public final SwitchView2 switchView;


    public ReminderWordConsumer(LiveAdminSettingGuideAdapter adapter, View view, ScalableTextView2 textView, ScalableTextView2 secondCallback, SwitchView2 switchView) {
        this.adapter = adapter;
        this.view = view;
        this.textView = textView;
        this.secondCallback = secondCallback;
        this.switchView = switchView;
    }


    @Override
    public final void accept(Object t) {
        TraceLogger.begin("LiveAdminSettingGuideAdapter@ff9f.initManagerCue$result$1");
        // The argument must be a ReminderWordQueryStatusResponse, or the cast throws a
        // ClassCastException.
        ReminderWordQueryStatusResponse.ResponseData rd = ((ReminderWordQueryStatusResponse) t).data;
        // The cache is written even when data or status is missing, so an empty response resets it
        // to null.
        AiBeautyCache.reminderWordStatus = rd != null ? rd.reminderWordStatus : null;
        AnchorReminderWordStatus reminderWordStatus = rd != null ? rd.reminderWordStatus : null;
        if (rd != null && reminderWordStatus != null) {
            adapter.applyReminderWordStatus(view, textView, secondCallback, switchView, reminderWordStatus);
        }
        TraceLogger.end("LiveAdminSettingGuideAdapter@ff9f.initManagerCue$result$1");
    }
}
