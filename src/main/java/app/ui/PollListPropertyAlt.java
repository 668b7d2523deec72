/*
 * A single shared property reference for eventShowPollList on DetailResponseMapper. get casts the
 * argument, so a mismatched type throws ClassCastException.
 */
package app.ui;

public final class PollListPropertyAlt extends StatePropertyReference {
    public static final PollListPropertyAlt INSTANCE = new PollListPropertyAlt();

    public PollListPropertyAlt() {
        super(DetailResponseMapper.class, "eventShowPollList", "getEventShowPollList()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DetailResponseMapper) obj).eventShowPollList;
    }
}
