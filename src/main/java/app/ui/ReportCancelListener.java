/*
 * Dialog cancel listener that records a report result of type CANCEL through
 * PageFlagsWriter.mobReportResult, using the word, tracking params and ids captured when the
 * dialog was set up. It sends the same event as ReportCancelAction, triggered by cancelling the
 * dialog instead of by a function call.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.discover.model.suggest.Word;

public final class ReportCancelListener implements DialogInterface.OnCancelListener {
    public final Word word;
    public final ItemMobParam params;
    public final String imprId;
    public final String sugSource;
    public final String searchPosition;
    public final String enterGroupId;

    public ReportCancelListener(Word word, ItemMobParam params, String imprId, String sugSource, String searchPosition, String enterGroupId) {
        this.word = word;
        this.params = params;
        this.imprId = imprId;
        this.sugSource = sugSource;
        this.searchPosition = searchPosition;
        this.enterGroupId = enterGroupId;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PageFlagsWriter writer = PageFlagsWriter.INSTANCE;
        Word word = this.word;
        ItemMobParam params = this.params;
        ReportType reportType = ReportType.CANCEL;
        String imprId = this.imprId;
        String sugSource = this.sugSource;
        String searchPosition = this.searchPosition;
        String enterGroupId = this.enterGroupId;
        writer.getClass();
        // The same seven arguments in the same order as ReportCancelAction, so both paths log
        // identical cancel events.
        PageFlagsWriter.mobReportResult(word, params, reportType.getValue(), imprId, sugSource, searchPosition, enterGroupId);
    }
}
