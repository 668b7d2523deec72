/*
 * Immutable wrapper around one preloadTemplateData flag, which the no-argument constructor sets to
 * false. Equality, hashing and text all derive from that single field.
 */
package app.ui;

public final class ApiResponseMeta {
    public final boolean preloadTemplateData;

    /**
     * Delegates to the one-argument constructor, so the default of false is set in one place and a
     * default instance equals one built with false.
     */
    public ApiResponseMeta() {
        this(false);
    }

    public ApiResponseMeta(boolean preloadTemplateData) {
        this.preloadTemplateData = preloadTemplateData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiResponseMeta)) {
            return false;
        }
        ApiResponseMeta meta = (ApiResponseMeta) other;
        return this.preloadTemplateData == meta.preloadTemplateData;
    }

    @Override
    public final int hashCode() {
        return HashCodes.booleanHash(this.preloadTemplateData);
    }

    @Override
    public final String toString() {
        // Prints ApiResponseMeta(preloadTemplateData=false) for an instance made with the
        // no-argument constructor.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("ApiResponseMeta(preloadTemplateData=").append(this.preloadTemplateData).append(')'));
    }
}
