/*
 * Immutable holder bundling an index, a flag and three models from the video edit packages; every
 * field is final and is set once in the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;
import com.ss.android.ugc.aweme.edit.Cut2EditTransferModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class MultiEditTransferParams {
    public final int index;
    public final boolean enabled;
    public final MultiEditVideoStatusRecordData statusData;
    public final VideoPublishEditModel editModel;
    public final Cut2EditTransferModel transferModel;

    /**
     * The parameter order differs from the field order: editModel comes before statusData, so
     * positional callers must follow this signature.
     */
    public MultiEditTransferParams(final int index, 
                                   final boolean enabled,
                                   final VideoPublishEditModel editModel,
                                   final MultiEditVideoStatusRecordData statusData,
                                   final Cut2EditTransferModel transferModel) {
        this.index = index;
        this.enabled = enabled;
        this.editModel = editModel;
        this.statusData = statusData;
        this.transferModel = transferModel;
    }
}
