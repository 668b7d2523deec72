/*
 * Captures the state holder, music id and changed flags for the fragment's reportContent call.
 * This lets Compose call it again with a new composer.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.assem.report.compose.ReportDetailsFragmentCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportDetailsContentLambda extends LambdaBase implements Function2 {
    public final ReportDetailsFragmentCompose $fragment;
    public final String $musicId;
    public final ValueHolder<ReportDetailsUiState> $submitEventHolder;
    public final int $changed;

    public ReportDetailsContentLambda(ReportDetailsFragmentCompose reportDetailsFragmentCompose, ValueHolder<ReportDetailsUiState> valueHolder, String str, int i) {
        super(2);
        this.$fragment = reportDetailsFragmentCompose;
        this.$submitEventHolder = valueHolder;
        this.$musicId = str;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Number) obj2).intValue();
        // The int argument from Compose is ignored; the captured flags, with bit 0 set, are what
        // reach reportContent through markChanged.
        this.$fragment.reportContent(this.$submitEventHolder, this.$musicId, composer, ChangedFlags.markChanged(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
