/*
 * Forwards show and hide events from a keyboard icon group to the input panel ability found in the
 * assem's scope. Every call looks the ability up again, so nothing is cached between calls. When
 * no ability is registered, the call does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IKeyboardInputPanelAssemAbility;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardIconGroupAssem;

public final class KeyboardIconGroupCallbackOne implements KeyboardIconGroupCallback {
    /**
     * The assem whose ability scope is searched on each event.
     */
    public final KeyboardIconGroupAssem assem;

    @Override
    public final void onShow(){
        ScopeHolder scope = AbilityRegistry.getScope(assem);
        IKeyboardInputPanelAssemAbility keyboardInputPanelDepend = EditAbilityLookup.find(scope);
        // The ability may be absent from the scope, so a null result makes this call a no-op.
        if (keyboardInputPanelDepend != null){
            keyboardInputPanelDepend.showPanel();
        }
    }

    @Override
    public final void onHide(){
        ScopeHolder scope = AbilityRegistry.getScope(assem);
        IKeyboardInputPanelAssemAbility keyboardInputPanelDepend = EditAbilityLookup.find(scope);
        // Hiding follows the same lookup, and the same null check, as showing.
        if (keyboardInputPanelDepend != null){
            keyboardInputPanelDepend.hidePanel();
        }
    }

    public KeyboardIconGroupCallbackOne(KeyboardIconGroupAssem asem) {
        this.assem = asem;
    }
}
