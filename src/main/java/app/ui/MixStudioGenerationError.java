/*
 * Value that pairs an error type with an error detail, with equality, hashing and a readable
 * toString.
 */
package app.ui;

public final class MixStudioGenerationError {
    public final MixStudioErrorType errorType;
    public final MixStudioErrorDetail errorDetail;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MixStudioGenerationError)) {
            return false;
        }
        MixStudioGenerationError mixStudioGenerationError = (MixStudioGenerationError) other;
        // Both fields are compared with ==, so two errors are equal only when they hold the same
        // instances, which keeps this consistent with hashCode.
        return this.errorType == mixStudioGenerationError.errorType && this.errorDetail == mixStudioGenerationError.errorDetail;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as type hash times 31 plus detail hash; for example, hashes 2 and 5
        // give 67.
        return (this.errorType.hashCode() * 31) + this.errorDetail.hashCode();
    }

    @Override
    public String toString() {
        // Produces text such as MixStudioGenerationError(errorType=A, errorDetail=B).
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("MixStudioGenerationError(errorType=");
        sb.append(this.errorType);
        sb.append(", errorDetail=");
        sb.append(this.errorDetail);
        sb.append(')');
        return StringBuilderUtils.toText(sb);
    }

    public MixStudioGenerationError(MixStudioErrorType errorType, MixStudioErrorDetail errorDetail) {
        this.errorType = errorType;
        this.errorDetail = errorDetail;
    }
}
