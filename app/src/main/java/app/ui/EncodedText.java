package app.ui;

/**
 * The token that a guarded API call carries to the privacy hooks (ApiCallHooks): its text stays
 * encoded as the file wrote it, with the ids of the rules that allow the call.
 */
public final class EncodedText {
    public final String text;
    public final Object ids;

    public EncodedText(String text, Object ids) {
        this.text = text;
        this.ids = ids;
    }
}
