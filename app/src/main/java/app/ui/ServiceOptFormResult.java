/*
 * Onboarding result for the service opt-in form that holds one success flag and defines equals,
 * hashCode and toString using only that flag.
 */
package app.ui;

public final class ServiceOptFormResult extends OnboardingResult {
    public final boolean isSuccess;

    public ServiceOptFormResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // True only for another ServiceOptFormResult whose flag matches.
            return (obj instanceof ServiceOptFormResult) && this.isSuccess == ((ServiceOptFormResult) obj).isSuccess;
        }
        return true;
    }

    public final int hashCode() {
        // Built from the flag alone, so equal results hash the same.
        return ViewUtils5.hashBoolean(this.isSuccess);
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("ServiceOptFormResult(isSuccess=");
        newBuilder.append(this.isSuccess);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
