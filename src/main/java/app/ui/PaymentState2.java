/*
 * Base for named payment states. buildKey returns stateName unchanged, except for AnchorState,
 * which appends its anchorId and, when subId is non-empty, also its subId, joined by underscores.
 * For example, name x, anchor a1 and sub s2 give x_a1_s2, while an empty sub gives x_a1.
 */
package app.ui;

public abstract class PaymentState2 {
    public final String stateName;

    public PaymentState2(String str) {
        this.stateName = str;
    }

    public final String buildKey() {
        if (!(this instanceof AnchorState)) {
            return this.stateName;
        }
        AnchorState anchorState = (AnchorState) this;
        return StringParser.isNotEmpty(anchorState.subId) ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(stateName).append('_').append(anchorState.anchorId).append('_').append(anchorState.subId)) : StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(stateName).append('_').append(anchorState.anchorId));
    }
}
