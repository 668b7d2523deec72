/*
 * Cancel info for a failed publish. It holds the PublishError that caused the failure and prints
 * as "Failed error:" followed by that error's string form.
 */
package app.ui;

public final class PublishFailure extends PublishCancelInfo {
    public final PublishError error;

    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("Failed error:");
        builder.append(this.error);
        return StringBuilderUtils.buildString(builder);
    }

    public PublishFailure(PublishError publishError) {
        this.error = publishError;
    }
}
