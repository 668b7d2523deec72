/*
 * Value object holding five boolean flags, with equality, hashing and a readable string that each
 * cover all five in the same order. Each constructor leaves every flag false, so every instance is
 * equal to every other and shares one hash code.
 */
package app.ui;

public final class CommerceAgentEnterResultParams {
    public final boolean showBotDisclaimer;
    public final boolean showFloatingSug;
    public final boolean showPinnedDisclaimer;
    public final boolean showedDisclaimerDialog;
    public final boolean showingDialogWithTos;

    public CommerceAgentEnterResultParams() {
        // Delegates to the int constructor, which never reads its argument, so the 0 has no
        // effect.
        this(0);
    }

    @Override
    public final int hashCode() {
        // Accumulates h = h*31 + hashBoolean(flag) over the flags in equals order, giving a*31^4 +
        // b*31^3 + c*31^2 + d*31 + e for flag hashes a..e, so equal objects hash equally.
        return (((((((ViewUtils.hashBoolean(this.showedDisclaimerDialog) * 31) + ViewUtils.hashBoolean(this.showPinnedDisclaimer)) * 31) + ViewUtils.hashBoolean(this.showingDialogWithTos)) * 31) + ViewUtils.hashBoolean(this.showFloatingSug)) * 31) + ViewUtils.hashBoolean(this.showBotDisclaimer);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference skips straight to true; null or any other type is unequal, and the
        // flags are compared one at a time, with the first mismatch returning false.
        if (this != obj) {
            if (!(obj instanceof CommerceAgentEnterResultParams)) {
                return Boolean.valueOf(false);
            }
            CommerceAgentEnterResultParams other = (CommerceAgentEnterResultParams) obj;
            if (this.showedDisclaimerDialog != other.showedDisclaimerDialog) {
                return Boolean.valueOf(false);
            }
            if (this.showPinnedDisclaimer != other.showPinnedDisclaimer) {
                return Boolean.valueOf(false);
            }
            if (this.showingDialogWithTos != other.showingDialogWithTos) {
                return Boolean.valueOf(false);
            }
            if (this.showFloatingSug != other.showFloatingSug) {
                return Boolean.valueOf(false);
            }
            if (this.showBotDisclaimer != other.showBotDisclaimer) {
                return Boolean.valueOf(false);
            }
        }

        return Boolean.valueOf(true);
    }

    @Override
    public final String toString() {
        // Produces text such as CommerceAgentEnterResultParams(showedDisclaimerDialog=false, ...,
        // showBotDisclaimer=false), listing the flags in the same order as equals.
        StringBuilder result = StringBuilderUtils.newBuilder();
        result.append("CommerceAgentEnterResultParams(showedDisclaimerDialog=");
        result.append(this.showedDisclaimerDialog);
        result.append(", showPinnedDisclaimer=");
        result.append(this.showPinnedDisclaimer);
        result.append(", showingDialogWithTos=");
        result.append(this.showingDialogWithTos);
        result.append(", showFloatingSug=");
        result.append(this.showFloatingSug);
        result.append(", showBotDisclaimer=");
        result.append(this.showBotDisclaimer);
        result.append(')');
        return StringBuilderUtils.build(result);

    }

    // All flags start out false
    public CommerceAgentEnterResultParams(int flags) {
        // The flags argument is not read; each field is fixed to false here.
        this.showedDisclaimerDialog = false;
        this.showPinnedDisclaimer = false;
        this.showingDialogWithTos = false;
        this.showFloatingSug = false;
        this.showBotDisclaimer = false;
    }
}
