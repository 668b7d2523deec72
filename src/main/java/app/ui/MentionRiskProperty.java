/*
 * Kotlin property reference whose get casts its argument to VideoCaptionMentionState and returns
 * its mentionRisk field.
 */
package app.ui;

public final class MentionRiskProperty extends PropertyReference {
    public static final MentionRiskProperty INSTANCE = new MentionRiskProperty();

    @Override
    public final Object get(Object o) {
        return ((VideoCaptionMentionState) o).mentionRisk;
    }

    public MentionRiskProperty() {
        super(VideoCaptionMentionState.class, "mentionRisk", "getMentionRisk()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
