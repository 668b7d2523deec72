/*
 * Value object for a big-picture comment anchor. Its two flags are fixed to true and only the
 * theme varies. The anchor-enabled and toggled checks answer straight from those flags, and
 * equality, hashing and text output cover all three fields.
 */
package app.ui;

/* 
 * 大图评论锚点数据
 * 恒定：hideLabel=true, hideCLAArea=true
 */
public final class BigCommentAnchorData implements Toggleable, AnchorEnabledChecker {
    public final boolean hideLabel = true;
    public final boolean hideCLAArea = true;
    public final ThemeMode theme;

    public BigCommentAnchorData(ThemeMode themeMode) {
        this.theme = themeMode;
    }

    @Override
    public boolean isAnchorEnabled() {
        // Backed by hideCLAArea, which is final and true, so this always returns true.
        return this.hideCLAArea;
    }

    @Override
    public boolean isToggled() {
        // Backed by hideLabel, which is final and true, so this always returns true.
        return this.hideLabel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BigCommentAnchorData)) {
            return false;
        }
        BigCommentAnchorData bigCommentAnchorData = (BigCommentAnchorData) other;
        if (this.hideLabel != bigCommentAnchorData.hideLabel) {
            return false;
        }
        if (this.hideCLAArea != bigCommentAnchorData.hideCLAArea) {
            return false;
        }
        // The theme is compared with !=, that is by reference.
        if (this.theme != bigCommentAnchorData.theme) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashBoolean = ViewUtils2.hashBoolean(this.hideLabel);
        // Combines the three fields with the usual 31 multiplier. The theme must be non-null, or
        // hashCode throws NullPointerException.
        return (((hashBoolean * 31) + ViewUtils2.hashBoolean(this.hideCLAArea)) * 31) + this.theme.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("BigCommentAnchorData(hideLabel=").append(this.hideLabel).append(", hideCLAArea=").append(this.hideCLAArea).append(", theme=").append(this.theme).append(')'));
    }
}
