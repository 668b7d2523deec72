/*
 * Reacts to pager page changes on behalf of one of three screens held in fragment, chosen by kind.
 * Kind 0 forwards the position to a text-header list sheet's selectTab. Kind 1 makes the sound
 * effect at that position the voice-wave sheet's selection, refreshes its title, description,
 * button and list highlight, and reports tracking events. Kind 2 reports a cover change in a
 * playbook cover dialog unless a one-shot skip flag is set, then marks the matching cover view as
 * selected. Other kinds defer to PageChangeListener8.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover.PlaybookEditorCoverDialogV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderAllListSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.privilege.voicewave.MultiGuestVoiceWaveSettingSheet;
import com.bytedance.bddatefmt.BDDateFormat;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import webcast.data.multi_guest_social_data.SoundWareEffect;

public class PageChangeListener18 extends PageChangeListener8 {

    public final int kind;
    public Object fragment;

    public PageChangeListener18(Object fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public static final void onPageSelected0(PageChangeListener18 slf, int position) {
        AnchorTextHeaderAllListSheetFragment fragment = ((AnchorTextHeaderAllListSheetFragment) slf.fragment);
        fragment.selectTab(position);
    }

    public static final void onPageSelected1(PageChangeListener18 slf, int position) {
        LiveLogger.info("MultiGuestVoiceWaveSettingSheet", StringBuilders.buildStr(StringBuilders.newStringBuilder().append("onPageSelected: ").append(position)));

        // When no effect comes back for this position, nothing below runs and the sheet keeps its
        // previous selection.
        SoundWareEffect effect = (SoundWareEffect) CollectionUtils.getOrNull(position, ((MultiGuestVoiceWaveSettingSheet) slf.fragment).effectList);
        if (effect != null) {
            MultiGuestVoiceWaveSettingSheet setting = ((MultiGuestVoiceWaveSettingSheet) slf.fragment);
            SoundWareEffect effect0 = setting.selectedEffect;
            // The previous selection is read before it is overwritten below, so the switch event
            // carries both the new and the old rightId. With no previous selection, no switch
            // event is sent.
            if (effect0 != null) {
                long rightId = effect0.rightId;
                SoundEffectTracker.report("audio_ring_switch", effect.rightId, rightId, "slide");
            }

            ((MultiGuestVoiceWaveSettingSheet) slf.fragment).selectedEffect = effect;

            TextView titleTv = ((MultiGuestVoiceWaveSettingSheet) slf.fragment).titleTv;
            if (titleTv != null) {
                titleTv.setText(effect.rightTitle);
            }

            TextView descTv = ((MultiGuestVoiceWaveSettingSheet) slf.fragment).descTv;
            if (descTv != null) {
                TextView textView = descTv;
                String rightDesc = effect.rightDesc;
                String placeholder = "{s_date}";

                long expireTs = effect.expireTs;
                // expireTs is multiplied into milliseconds as a long, so 60 becomes 60000. It is
                // then formatted with the pattern LL-Y in the default locale and replaces the
                // {s_date} placeholder, which is matched case-sensitively.
                long expireMillis = 1000 * expireTs;
                Locale locale = Locale.getDefault();

                String descText = StringsKt.replace(rightDesc, placeholder, new BDDateFormat("LL-Y").format(expireMillis, locale), false);
                textView.setText(descText);
            }

            TextView actionButton = ((MultiGuestVoiceWaveSettingSheet) slf.fragment).actionButton;
            if (actionButton != null) {
                TextView textView2 = actionButton;
                String btnTitle;
                // A non-blank title from the effect wins. Otherwise btnStatus values 1 to 4 each
                // map to a string resource, and any other status leaves the button text empty.
                if (!StringsKt.isBlank(effect.btnTitle)) {
                    btnTitle = effect.btnTitle;
                } else {
                    // Falls back to a default label for the button status
                    int btnStatus = effect.btnStatus;
                    btnTitle = btnStatus == 1 ? DisplayUtils3.getStringResource(R.string.wdo)
                            : btnStatus == 2 ? DisplayUtils3.getStringResource(R.string.wdp)
                            : btnStatus == 3 ? DisplayUtils3.getStringResource(R.string.wdn)
                            : btnStatus == 4 ? DisplayUtils3.getStringResource(R.string.wdm)
                            : "";
                }
                textView2.setText(btnTitle);
            }

            ((MultiGuestVoiceWaveSettingSheet) slf.fragment).updateButton(effect);

            RecyclerViewBase listView = ((MultiGuestVoiceWaveSettingSheet) slf.fragment).effectListView;
            RecyclerAdapter adapter = listView != null ? listView.getAdapter() : null;
            // Only a SoundEffectAdapter has its highlighted row moved; a missing list view or any
            // other adapter is skipped.
            if (adapter instanceof SoundEffectAdapter) {
                ((SoundEffectAdapter) adapter).setSelectedPosition(position);
            }

            String eventName = SoundEffectTracker.toEventName(effect.btnStatus);
            SoundWareEffect current = ((MultiGuestVoiceWaveSettingSheet) slf.fragment).selectedEffect;
            // selectedEffect is read again after updateButton, so this reports whatever is
            // selected at that point, or 0 when nothing is.
            SoundEffectTracker.report(eventName, null, current != null ? current.rightId : 0L, "show");

        }

    }

    public static final void onPageSelected2(PageChangeListener18 slf, int position) {
        PlaybookEditorCoverDialogV2 dialog = ((PlaybookEditorCoverDialogV2) slf.fragment);
        // The flag suppresses exactly one report and is reset here, so the next swipe reports
        // again.
        if (dialog.skipReport) {
            PlaybookEditorCoverDialogV2 dialog2 = ((PlaybookEditorCoverDialogV2) slf.fragment);
            dialog2.skipReport = false;
        } else {
            String event_scene = "slide";
            String coverId = ((PlaybookEditorCoverDialogV2) slf.fragment).coverIdProvider.invoke();
            String change_cover = "change_cover";
            String coverType = ((PlaybookEditorCoverDialogV2) slf.fragment).coverTypeProvider.invoke();
            boolean isEdit = ((PlaybookEditorCoverDialogV2) slf.fragment).isEditedProvider.invoke();
            PlaybookEventReporter2.reportEvent(change_cover, event_scene, coverId, coverType, isEdit, null, null);
        }

        List<View> views = ((PlaybookEditorCoverDialogV2) slf.fragment).coverViews;
        if (views != null) {
            // All cover views are deselected first so at most one stays selected; a position
            // outside the list leaves none selected.
            for (View item : views) {
                item.setSelected(false);
            }
            if (position >= 0 && position < views.size()) {

                // The bounds check above keeps this lookup within the list.
                View view0 = (View) ListProtector.get(views, position);
                view0.setSelected(true);
            }
        }
    }


    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                onPageSelected0(this, position);
                return;
            case 1:
                onPageSelected1(this, position);
                return;
            case 2:
                onPageSelected2(this, position);
                return;
            default:
                super.onPageSelected(position);
                return;
        }
    }
}
