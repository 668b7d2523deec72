/*
 * Defines a singleton property reference declared as quotaRemain on AiLivePhotoStates.
 */
package app.ui;

public final class QuotaRemainProperty extends PropertyReference {
    public static final QuotaRemainProperty INSTANCE = new QuotaRemainProperty();

    public QuotaRemainProperty() {
        super(AiLivePhotoStates.class, "quotaRemain", "getQuotaRemain()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be an AiLivePhotoStates, or this throws ClassCastException. The value
        // returned is its battleStarted field, boxed.
        return Integer.valueOf(((AiLivePhotoStates) obj).battleStarted);
    }
}
