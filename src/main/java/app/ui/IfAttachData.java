/*
 * Holds two flags for if/elif/else handling, duringIfExpression and ifExpressionHasConsumed, and a
 * reset that clears them. resetIfState leaves the flags alone for an element whose bindInfo has a
 * non-empty if, elif or else condition. It clears both for any other element, which ends a chain.
 * equals, hashCode and toString all use both flags, so two instances with the same flag values are
 * equal and hash alike.
 */
package app.ui;

import com.tiktok.myna.render.render.MynaElement;

public final class IfAttachData {
    public boolean duringIfExpression;
    public boolean ifExpressionHasConsumed;

    /**
     * Both flags start false, the Java default for boolean fields.
     */
    public IfAttachData() {
        this(0);
    }

    public IfAttachData(int mask) {
    }

    // Clears the if-chain state unless the element carries an if, elif or else condition
    public final void resetIfState(MynaElement node) {
        // A null bindInfo counts as having no condition, as does an empty condition string.
        MynaBindInfo bindInfo = node.bindInfo;
        String str = null;
        String ifCond = bindInfo != null ? bindInfo.ifCondition : null;
        if (ifCond != null && ifCond.length() != 0) {
            return;
        }
        MynaBindInfo bindInfo2 = node.bindInfo;
        String elifCond = bindInfo2 != null ? bindInfo2.elifCondition : null;
        if (elifCond != null && elifCond.length() != 0) {
            return;
        }
        MynaBindInfo bindInfo3 = node.bindInfo;
        if (bindInfo3 != null) {
            str = bindInfo3.elseCondition;
        }
        if (str != null && str.length() != 0) {
            return;
        }
        // Example: a plain element following an if/else chain reaches here and sets both flags
        // back to false.
        this.duringIfExpression = false;
        this.ifExpressionHasConsumed = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IfAttachData)) {
            return false;
        }
        IfAttachData other = (IfAttachData) o;
        if (this.duringIfExpression != other.duringIfExpression) {
            return false;
        }
        return this.ifExpressionHasConsumed == other.ifExpressionHasConsumed;
    }

    @Override
    public final int hashCode() {
        // Combines the two flag hashes with the usual 31 multiplier, matching the fields equals
        // compares.
        return HashUtils.hashBoolean(this.duringIfExpression) * 31 + HashUtils.hashBoolean(this.ifExpressionHasConsumed);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MynaIfAttachData(duringIfExpression=").append(this.duringIfExpression).append(", ifExpressionHasConsumed=").append(this.ifExpressionHasConsumed).append(')'));
    }
}
