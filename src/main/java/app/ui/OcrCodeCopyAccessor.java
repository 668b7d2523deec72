/*
 * A separate singleton that reads the same OcrViewState.ocrCode field with the same cast, so its
 * get matches OcrCodeAccessor for any state.
 */
package app.ui;

/**
 * Same as OcrCodeAccessor.
 */
public final class OcrCodeCopyAccessor extends PropertyReference3 {

    public static final OcrCodeCopyAccessor INSTANCE = new OcrCodeCopyAccessor();

    public OcrCodeCopyAccessor() {
        super(OcrViewState.class, "ocrCode", "getOcrCode()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OcrViewState) obj).ocrCode;
    }
}
