/*
 * Reacts to quota value changes by launching AiChatQuotaChangedCoroutine with only the new value,
 * in the component's lifecycle scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

public final class AiChatTitleBarListener implements ValueChangeListener {
    public final AiChatComponent component;

    public AiChatTitleBarListener(AiChatComponent component) {
        this.component = component;
    }

    @Override
    public final void onValueChanged(int oldValue, int newValue) {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.component), null, null,
                new AiChatQuotaChangedCoroutine(this.component, newValue, null), 3);
    }
}
