/*
 * Provides one shared _18oh-based accessor that reads regenerateSelectEvent directly from the
 * field of a CommerceAgentSugDataState, registered with the owner class, name and getter
 * descriptor.
 */
package app.ui;

import X._18oh;

public final class RegenerateSelectEventProperty extends _18oh {
    public static final RegenerateSelectEventProperty instance = new RegenerateSelectEventProperty();

    public RegenerateSelectEventProperty() {
        super(CommerceAgentSugDataState.class, "regenerateSelectEvent", "getRegenerateSelectEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CommerceAgentSugDataState) obj).regenerateSelectEvent;
    }
}
