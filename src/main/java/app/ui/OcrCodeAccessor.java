/*
 * Singleton property reference whose get casts its argument to OcrViewState and returns ocrCode, a
 * nullable Integer.
 */
package app.ui;

public final class OcrCodeAccessor extends PropertyReference3 {

    public static final OcrCodeAccessor INSTANCE = new OcrCodeAccessor();

    public OcrCodeAccessor() {
        super(OcrViewState.class, "ocrCode", "getOcrCode()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OcrViewState) obj).ocrCode;
    }
}
