/*
 * Skeleton assembler for the chat report page. It uses the report content layout and decides for
 * each message whether its slot is reportable and whether it is currently selected.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.im.chatroom.api.report.ChatReportPageViewModel;
import com.ss.android.ugc.aweme.im.report.api.IReportUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.ReportPageUIContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ReportPageAssembler extends ReusedSkeletonAssembler<ReportPageUIContentAssem, Boolean> {

    public final SkeletonLayoutAssembler assembler;

    public ReportPageAssembler(SkeletonLayoutAssembler assembler) {
        // The content factory links the ReportPageUIContentAssem class to its layout resource.
        super(new ReusedSkeletonContentFactory(
                ReflectionFactoryHolder.createKClass(ReportPageUIContentAssem.class),
                R.layout.cs4));
        this.assembler = assembler;
    }

    @Nullable
    @Override
    public SlotContent<Boolean> buildSkeleton(int position, ChatMessage4 message, List<ChatMessage4> items) {
        IReportUtils iReportUtils = ReportUtilsHolder.getReportUtils();

        // A message is reportable only when report utilities exist, the message can be reported
        // and it was sent successfully; the null check comes first so canReport never runs on
        // null.
        if (iReportUtils != null && iReportUtils.canReport(message) && message.isSuccessStatus()) {
            // The first value is whether the report view model already has this message selected;
            // the second is true here and false in the other branch.
            return new SlotContent<>(
                    ((ChatReportPageViewModel) assembler.viewModel.getValue()).getSelectedItems().contains(message),
                    true
            );
        } else {
            // Messages that are not reportable get false for both values.
            return new SlotContent<>(false, false);
        }
    }
}
