/*
 * Shared accessor built on _18oh that reads isMusicChecked from a SubOnlyLiveSettingState; its
 * descriptor names an is-prefixed getter returning AssemEvent rather than boolean.
 */
package app.ui;

import X._18oh;

public final class IsMusicCheckedProperty extends _18oh {
    public static final IsMusicCheckedProperty instance = new IsMusicCheckedProperty();

    public IsMusicCheckedProperty() {
        super(SubOnlyLiveSettingState.class, "isMusicChecked", "isMusicChecked()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubOnlyLiveSettingState) obj).isMusicChecked;
    }
}
