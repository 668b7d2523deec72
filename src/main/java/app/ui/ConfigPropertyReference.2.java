/*
 * Wraps the config property of an InteractionBubbleListVM as a property reference, so reading it
 * calls getConfig on the bound view model.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.now.interaction.assem.InteractionBubbleListVM;

public final class ConfigPropertyReference extends PropertyReferenceBase {
    @Override
    public final Object get() {
        return ((AssemListViewModel) this.receiver).getConfig();
    }

    public ConfigPropertyReference(InteractionBubbleListVM powerListViewModel) {
        // The view model passed in becomes the receiver that get casts and reads. The name and
        // getter-signature strings describe that property.
        super(powerListViewModel, InteractionBubbleListVM.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }
}
