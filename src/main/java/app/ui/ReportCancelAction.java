/*
 * One-argument function that ignores its argument and records a report result of type CANCEL
 * through PageFlagsWriter.mobReportResult, using the word, tracking params and ids captured at
 * construction. ReportCancelListener sends the same event from a dialog cancel, so the two stay in
 * step only if both keep passing the same values in the same order.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.suggest.Word;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportCancelAction extends LambdaBase implements Function1 {
    public final Word word;
    public final ItemMobParam params;
    public final String imprId;
    public final String sugSource;
    public final String searchPosition;
    public final String enterGroupId;

    public ReportCancelAction(Word word, ItemMobParam itemMobParam, String imprId, String sugSource, String searchPosition, String enterGroupId) {
        // The value 1 is the function's arity, matching Function1.
        super(1);
        this.word = word;
        this.params = itemMobParam;
        this.imprId = imprId;
        this.sugSource = sugSource;
        this.searchPosition = searchPosition;
        this.enterGroupId = enterGroupId;
    }

    @Override
    public final Object invoke(Object obj) {
        PageFlagsWriter writer = PageFlagsWriter.INSTANCE;
        Word word = this.word;
        ItemMobParam itemMobParam = this.params;
        ReportType reportType = ReportType.CANCEL;
        String value = reportType.getValue();
        String imprId = this.imprId;
        String sugSource = this.sugSource;
        String searchPosition = this.searchPosition;
        String enterGroupId = this.enterGroupId;
        writer.getClass();
        // Argument order matters: the report type value comes third, followed by impression id,
        // sug source, search position and enter group id.
        PageFlagsWriter.mobReportResult(word, itemMobParam, value, imprId, sugSource, searchPosition, enterGroupId);
        return Unit.INSTANCE;
    }
}
