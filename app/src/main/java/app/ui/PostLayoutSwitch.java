/*
 * Immutable set of five flags that PhotoFeedLayoutUtils.buildPostLayoutSwitch produces for one
 * feed item: whether the post layout adapts to the item, whether text comes first, and whether
 * scaling and the fixed or extracted background colors are on. Both short constructors give every
 * flag false. Equality, hashing and the text form cover all five flags in the same order.
 */
package app.ui;

public final class PostLayoutSwitch {
    /**
     * Set from the adapt-to-item eligibility in buildPostLayoutSwitch, and false when the scene is
     * unmatched or the config is disabled.
     */
    public final boolean enable;
    public final boolean enableBgExtractColor;
    public final boolean enableBgFixColor;
    public final boolean enableScale;
    public final boolean isTextFirst;

    public PostLayoutSwitch() {
        this(0);
    }

    // All switches off.
    public PostLayoutSwitch(int flags) {
        this(false, false, false, false, false);
    }

    /**
     * The argument order differs from the field declaration order: enable, isTextFirst,
     * enableScale, enableBgFixColor, enableBgExtractColor. Callers must pass values in this order.
     */
    public PostLayoutSwitch(boolean enable, boolean isTextFirst, boolean enableScale, boolean enableBgFixColor, boolean enableBgExtractColor) {
        this.enable = enable;
        this.isTextFirst = isTextFirst;
        this.enableScale = enableScale;
        this.enableBgFixColor = enableBgFixColor;
        this.enableBgExtractColor = enableBgExtractColor;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostLayoutSwitch)) {
            return false;
        }
        PostLayoutSwitch other = (PostLayoutSwitch) obj;
        if (this.enable != other.enable) {
            return false;
        }
        if (this.isTextFirst != other.isTextFirst) {
            return false;
        }
        if (this.enableScale != other.enableScale) {
            return false;
        }
        if (this.enableBgFixColor != other.enableBgFixColor) {
            return false;
        }
        return this.enableBgExtractColor == other.enableBgExtractColor;
    }

    /**
     * Folds the five flags with multiplier 31 in the same order that equals compares them, so
     * equal switches always hash equally.
     */
    public int hashCode() {
        return ((((((ViewUtils5.hashBoolean(this.enable) * 31) + ViewUtils5.hashBoolean(this.isTextFirst)) * 31) + ViewUtils5.hashBoolean(this.enableScale)) * 31) + ViewUtils5.hashBoolean(this.enableBgFixColor)) * 31 + ViewUtils5.hashBoolean(this.enableBgExtractColor);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.acquire().append("PostLayoutSwitch(");
        sb.append("enable=");
        sb.append(this.enable);
        sb.append(", ");
        sb.append("isTextFirst=");
        sb.append(this.isTextFirst);
        sb.append(", ");
        sb.append("enableScale=");
        sb.append(this.enableScale);
        sb.append(", ");
        sb.append("enableBgFixColor=");
        sb.append(this.enableBgFixColor);
        sb.append(", ");
        sb.append("enableBgExtractColor=");
        sb.append(this.enableBgExtractColor);
        sb.append(")");
        return StringBuilderUtils.release(sb);
    }
}
