/*
 * Immutable holder for four int settings of a back-intercept dialog: title, message and the texts
 * of two buttons. Equality, hashing and the text form all use exactly these four fields, so two
 * configs built from the same numbers compare equal and hash alike.
 */
package app.ui;

public final class OspBackInterceptDialogConfig {
    public final int title;

    public final int message;

    public final int primaryButtonText;

    public final int secondButtonText;

    public OspBackInterceptDialogConfig(int title, int message, int primaryButtonText, int secondButtonText) {
        this.title = title;
        this.message = message;
        this.primaryButtonText = primaryButtonText;
        this.secondButtonText = secondButtonText;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Because the class is final, instanceof admits only this exact type, and a null argument
        // fails the check and returns false.
        if (!(object instanceof OspBackInterceptDialogConfig)) {
            return false;
        }
        OspBackInterceptDialogConfig backInterceptDialogConfig = (OspBackInterceptDialogConfig) object;
        if (this.title != backInterceptDialogConfig.title) {
            return false;
        }
        if (this.message != backInterceptDialogConfig.message) {
            return false;
        }
        if (this.primaryButtonText != backInterceptDialogConfig.primaryButtonText) {
            return false;
        }
        if (this.secondButtonText != backInterceptDialogConfig.secondButtonText) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31, letting int overflow wrap; for example
        // title 1, message 2, primary 3, second 4 gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.title * 31) + this.message) * 31) + this.primaryButtonText) * 31) + this.secondButtonText;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        // The appends build text of the form OspBackInterceptDialogConfig(title=1, message=2,
        // primaryButtonText=3, secondButtonText=4).
        stringBuilder.append("OspBackInterceptDialogConfig(title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", message=");
        stringBuilder.append(this.message);
        stringBuilder.append(", primaryButtonText=");
        stringBuilder.append(this.primaryButtonText);
        stringBuilder.append(", secondButtonText=");
        stringBuilder.append(this.secondButtonText);
        stringBuilder.append(')');
        return StringBuilderUtils.toStringOf(stringBuilder);
    }
}
