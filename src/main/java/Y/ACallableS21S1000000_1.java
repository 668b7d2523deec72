/*
 * Deletes the file at the stored path through FileUtils5 and returns its Boolean result. All three
 * selectors do the same deletion and differ only in their trace label, and any other selector
 * returns null without deleting.
 */
package Y;

import X.TraceLogger;
import X.FileUtils5;

import java.util.concurrent.Callable;

public class ACallableS21S1000000_1 implements Callable {
    public final int switching_field;
    /**
     * Passed to deleteFile as it is, with no check here for null or empty.
     */
    public String input;

    public ACallableS21S1000000_1(String input, int switching_field) {
        this.switching_field = switching_field;
        this.input = input;
    }

    public static final Object call$0(final ACallableS21S1000000_1 thiz) {
        TraceLogger.begin("EditAudioRecordComponent@90f6.onCreate$1$1");
        Boolean result;
        result = FileUtils5.deleteFile(thiz.input);
        TraceLogger.end("EditAudioRecordComponent@90f6.onCreate$1$1");
        return result;
    }

    public static final Object call$1(final ACallableS21S1000000_1 thiz) {
        TraceLogger.begin("DraftSavePreProcessorKt@732.fastImportPreProcess$2");
        Boolean result;
        result = FileUtils5.deleteFile(thiz.input);
        TraceLogger.end("DraftSavePreProcessorKt@732.fastImportPreProcess$2");
        return result;
    }

    public static final Object call$2(final ACallableS21S1000000_1 thiz) {
        TraceLogger.begin("FTCEditAudioRecordComponent@c495.onCreate$2$1");
        Boolean result;
        result = FileUtils5.deleteFile(thiz.input);
        TraceLogger.end("FTCEditAudioRecordComponent@c495.onCreate$2$1");
        return result;
    }

    @Override
    public final Object call() {
        // Because each case only changes the trace label, adding a caller means choosing a
        // selector just for its label.
        switch (this.switching_field) {
            case 0:
                return call$0(this);
            case 1:
                return call$1(this);
            case 2:
                return call$2(this);
            default:
                return null;
        }
    }
}
