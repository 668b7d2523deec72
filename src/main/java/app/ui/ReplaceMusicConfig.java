/*
 * Value object pairing a target music page type with a temporary-context flag. Two instances are
 * equal when both fields match, and the hash code and string form are derived from the same two
 * fields.
 */
package app.ui;

public final class ReplaceMusicConfig {
    /**
     * Must be non-null, since hashCode dereferences it.
     */
    public final MusicConfigType targetJumpPage;
    public final boolean isFromTempContext;

    public ReplaceMusicConfig(MusicConfigType musicConfigType, boolean z) {
        this.targetJumpPage = musicConfigType;
        this.isFromTempContext = z;
    }

    @Override
    public final boolean equals(Object obj) {
        
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof ReplaceMusicConfig)) {
            return false;
        }
        ReplaceMusicConfig replaceMusicConfig = (ReplaceMusicConfig) obj;
        // Page types are compared by reference, not with equals.
        if (this.targetJumpPage != replaceMusicConfig.targetJumpPage) {
            return false;
        }
        return this.isFromTempContext == replaceMusicConfig.isFromTempContext;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as targetJumpPage's hash times 31 plus the flag's hash; for
        // example, a page hash of 2 and a flag hash of 5 give 2*31+5 = 67.
        return (this.targetJumpPage.hashCode() * 31) + ViewUtils5.hashBoolean(this.isFromTempContext);
    }

    @Override
    public final String toString() {
        // Produces text such as ReplaceMusicConfig(targetJumpPage=X, isFromTempContext=true),
        // where X is the page type's own string form.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ReplaceMusicConfig(targetJumpPage=").append(this.targetJumpPage).append(", isFromTempContext=").append(this.isFromTempContext).append(')'));
    }
}
