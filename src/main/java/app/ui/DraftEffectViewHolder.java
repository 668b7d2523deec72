/*
 * Row holder for one effect selection that handles its checkbox, its edit popup and the edits that
 * come back through EffectUpdateListener. The adapter must set item and extraParams during binding
 * before any handler runs, because every handler reads them without a null check. Selection state
 * is shared with other rows through the view model's selectedCount and refreshSignal. Icon updates
 * are launched in the view model's coroutine scope.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.aweme.creative.model.UploadableDraftEffect;
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class DraftEffectViewHolder extends RecyclerView.ViewHolder implements EffectUpdateListener {
    public DraftEffectViewHolder(EffectDraftSubmissionListViewModel viewModel, View view, Context context) {
        super(view);
        this.viewModel = viewModel;
        this.context = context;
        this.checkBox = view.findViewById(R.id.fu9);
        this.nameView = view.findViewById(R.id.fuc);
        this.coverView = view.findViewById(R.id.fua);
        this.iconView = view.findViewById(R.id.fu_);
    }

    public final TuxCheckBox checkBox;
    public final EffectDraftSubmissionListViewModel viewModel;
    public final Context context;
    public final TuxTextView nameView;
    public final CoverImageView coverView;
    public final TuxIconView iconView;
    /**
     * Set on each bind, and null until the first bind.
     */
    public DraftEffectSelection item;
    public Map<String, String> extraParams;

    @Override
    public final void onEffectUpdated(String name, String coverPath) {
        DraftEffectSelection selection = this.item;
        // The name is written onto the selection's own payload object, the same one held in the
        // view model's list, and the label is then refreshed from it.
        if(selection.type == DraftEffectType.DRAFT_EFFECT && selection.draftEffect != null) {
            UploadableDraftEffect draftEffect = selection.draftEffect;
            if(draftEffect != null) {
                draftEffect.effectName = name;
            }
            TextView nameText = this.nameView;
            draftEffect = selection.draftEffect;
            nameText.setText(draftEffect != null ? (CharSequence) draftEffect.effectName : null);
            EffectDraftSubmissionListViewModel viewModel =  this.viewModel;
            UploadableDraftEffect currentEffect = this.item.draftEffect;
            CoverImageView cover = this.coverView;
            // Unlike the mobile branch below, this branch does not change iconFilePath or reload
            // the image itself; it only launches UpdateDraftEffectIconTask with the view model,
            // the effect, the new path and the cover view.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                    new UpdateDraftEffectIconTask(viewModel, currentEffect, coverPath, cover, null), 3);
        }
        // The item is re-read, and at most one of the two branches matches, because a selection
        // has a single type.
        selection = this.item;
        if(selection.type == DraftEffectType.MOBILE_EFFECT && selection.mobileEffect != null) {
            UploadableMobileEffect mobileEffect = selection.mobileEffect;
            if(mobileEffect != null) {
                mobileEffect.effectName = name;
            }
            TextView nameText = this.nameView;
            mobileEffect = selection.mobileEffect;
            nameText.setText(mobileEffect != null ? (CharSequence) mobileEffect.effectName : null);
            EffectDraftSubmissionListViewModel viewModel =  this.viewModel;
            UploadableMobileEffect currentEffect = this.item.mobileEffect;
            CoverImageView cover = this.coverView;
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                    new UpdateMobileEffectIconTask(viewModel, currentEffect, coverPath, cover, null), 3);
            // Besides launching the task, the mobile branch stores the new path on the effect at
            // once and reloads the cover from it with FIT_CENTER.
            UploadableMobileEffect updatedEffect = this.item.mobileEffect;
            if(updatedEffect != null) {
                updatedEffect.iconFilePath = coverPath;
            }
            updatedEffect = this.item.mobileEffect;
            String path = updatedEffect != null ? (String) updatedEffect.iconFilePath : null;
            LightenImageRequestBuilder builder = ImageRequestFactory.createBuilder(new LocalFile(path));
            builder.scaleType = ImageScaleType.FIT_CENTER;
            builder.target = coverView;
            ViewUtils.loadImage(builder);
        }
    }

    /**
     * Every click first posts a fresh value to refreshSignal, even one that is then refused. A row
     * not enabled for submission shows the size toast and reports "DISABLED" without touching the
     * count or the selection. Otherwise a checked box decrements the shared selectedCount and an
     * unchecked one increments it, unless 10 are already counted; in that case a toast is shown,
     * "OFF" is reported and nothing else changes. Finally the item's selected flag is set to the
     * checkbox state and "ON" or "OFF" is reported to match.
     */
    public final void onCheckClick() {
        this.viewModel.refreshSignal.setValue(new ValueHolder<Unit>(Unit.INSTANCE));
        DraftEffectSelection current = this.item;

        if(current.type == DraftEffectType.DRAFT_EFFECT) {
            UploadableDraftEffect draftEffect = current.draftEffect;
            if(draftEffect != null && !draftEffect.enableSubmission) {
                View itemView = this.itemView;
                CreativeToastBuilder toastBuilder = new CreativeToastBuilder();
                toastBuilder.messageRes(R.string.effect_tool_alert_exceed7M);
                ToastHelper.showToast(itemView, 1011, toastBuilder);
                reportClick("DISABLED");
                return;
            }
        }

        if (current.type == DraftEffectType.MOBILE_EFFECT) {
            UploadableMobileEffect mobileEffect = current.mobileEffect;
            if (mobileEffect != null && !mobileEffect.enableSubmission) {
                View itemView = this.itemView;
                CreativeToastBuilder toastBuilder = new CreativeToastBuilder();
                toastBuilder.messageRes(R.string.effect_tool_alert_exceed7M);
                ToastHelper.showToast(itemView, 1011, toastBuilder);
                reportClick("DISABLED");
                return;
            }
        }
        if(this.checkBox.isChecked()) {
            this.viewModel.selectedCount--;
        } else {
            EffectDraftSubmissionListViewModel viewModel = this.viewModel;
            // With selectedCount at 9 the check passes and the count becomes 10; the next
            // unchecked click then sees 10 and is refused.
            int selectedCountCopy = viewModel.selectedCount;
            // no more than 10 effects can be selected
            if(selectedCountCopy >= 10) {
                View itemView = this.itemView;
                CreativeToastBuilder toastBuilder = new CreativeToastBuilder();
                toastBuilder.messageRes(R.string.d_q);
                ToastHelper.showToast(itemView, 1011, toastBuilder);
                reportClick("OFF");
                return;
            }

            viewModel.selectedCount = selectedCountCopy + 1;
        }

        this.item.setSelected(this.checkBox.isChecked());
        if(this.checkBox.isChecked())
            reportClick("ON");
        else
            reportClick("OFF");
    }

    public final void reportClick(String state) {
        // Copied so that adding button_state leaves the map shared by all rows unchanged; a null
        // extraParams, as before any bind, would throw here.
        Map paramsCopy = new LinkedHashMap(this.extraParams);
        paramsCopy.put("button_state", state);
        PublishReporter.sendEvent("post_page_draft_effect_click", (Map)paramsCopy);
    }

    /**
     * Logs the edit-entrance event and opens the preview dialog for the given selection. A draft
     * effect sends an empty template id and name; a mobile effect sends its templateResourceId and
     * uses its effectName for both template_name and effect_name. A selection with no payload
     * sends no event. The dialog opens in every case and receives this holder, which implements
     * EffectUpdateListener. After it is shown it is registered with DialogUtils, the popup monitor
     * and DialogOwner.
     */
    public final void showEditPopup(DraftEffectSelection selection) {
        if(selection.type == DraftEffectType.DRAFT_EFFECT && selection.draftEffect != null) {
            EventParams params = new EventParams();
            params.putString("template_id", "");
            params.putString("template_name", "");
            params.putString("effect_id", selection.draftEffect.effectId);
            params.putString("effect_name", selection.draftEffect.effectName);
            params.putString("enter_from", "video_post_page");
            EventTracker.trackEventAll("mobile_effect_edit_entrance", params.params);
        }

        if(selection.type == DraftEffectType.MOBILE_EFFECT && selection.mobileEffect != null) {
            EventParams params = new EventParams();
            params.putString("template_id", selection.mobileEffect.templateResourceId);
            params.putString("template_name", selection.mobileEffect.effectName);
            params.putString("effect_id", selection.mobileEffect.effectId);
            params.putString("effect_name", selection.mobileEffect.effectName);
            params.putString("enter_from", "video_post_page");
            EventTracker.trackEventAll("mobile_effect_edit_entrance", params.params);
        }

        EffectDraftPreviewDialog dialog = new EffectDraftPreviewDialog(this.context,selection,this,this.viewModel);
        dialog.setContentView(R.layout.bzf);
        dialog.show();
        DialogUtils.registerDialog(dialog);
        PopupMonitorServiceImpl.INSTANCE.monitorDialog(dialog);
        DialogOwner.record(dialog);
    }
}
