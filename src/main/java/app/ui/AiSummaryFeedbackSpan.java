/*
 * Clickable text span that, when tapped, reports feedback on the first AI summary item of an FAQ
 * panel dialog and then shows a toast. The click builds a request from the dialog's data channel
 * (room id) and the first item's title, sends it through the summary API on the IO scheduler while
 * observing on the main scheduler, and shows a long toast aimed at the same channel.
 * updateDrawState is overridden empty, so the span skips ClickableSpan's default underline and
 * link color.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.live.aisummary.AISummaryApi;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryFaqPanelDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import alrelin.api.anchor_tool.SubmitLLMTitleFeedbackReq;

public final class AiSummaryFeedbackSpan extends ClickableSpan {
    public final AiSummaryFaqPanelDialog dialog;

    public AiSummaryFeedbackSpan(AiSummaryFaqPanelDialog aiSummaryFaqPanelDialog) {
        this.dialog = aiSummaryFaqPanelDialog;
    }

    @Override
    public final void onClick(View view) {
        SubmitLLMTitleFeedbackReq submitLLMTitleFeedbackReq = new SubmitLLMTitleFeedbackReq();
        AiSummaryFaqPanelDialog faqDialog = this.dialog;
        DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(faqDialog);
        // Falls back to room id 0 when the dialog has no data channel.
        submitLLMTitleFeedbackReq.roomId = dataChannel != null ? LiveUtilsKt.getChannelId(dataChannel) : 0L;
        AiSummaryCellItem aiSummaryCellItem = faqDialog.panelData;
        // The request is sent and the toast shown only when the panel data, its item list, the
        // first item and that item's title are all non-null; otherwise the tap does nothing.
        if (aiSummaryCellItem != null) {
            List<AiSummaryItem> list = aiSummaryCellItem.items;
            if (list != null) {
                AiSummaryItem item = ListUtils17.first(list);
                if (item != null) {
                    String str = item.title;
                    if (str != null) {
                        submitLLMTitleFeedbackReq.resultKey = str;
                        submitLLMTitleFeedbackReq.like = 2;
                        ServiceLocator6.get();
                        ((AISummaryApi) ServiceLocator6.getService(AISummaryApi.class)).aiSummaryFeedback(submitLLMTitleFeedbackReq).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).subscribe();
                        ToastParams toastParams = new ToastParams();
                        // The channel is looked up again for the toast rather than reusing the one
                        // fetched above.
                        toastParams.target = DataChannelFragmentFinder.getDataChannel(this.dialog);
                        toastParams.tag = "ttlive_AIsummary_toastReported";
                        toastParams.messageResId = R.string.ucx;
                        toastParams.durationLong = true;
                        ToastUtils.show(toastParams);
                    }
                }
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }
}
