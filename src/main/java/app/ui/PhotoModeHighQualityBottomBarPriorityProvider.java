/*
 * Supplies the bottom-bar priority ability registered in the scope of the captured photo-mode
 * high-quality trigger, so callers can defer the lookup until they need it.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.PhotoModeHighQualityBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class PhotoModeHighQualityBottomBarPriorityProvider extends LambdaBase implements Function0 {
    public final PhotoModeHighQualityBottomBarAssemTrigger trigger;

    public PhotoModeHighQualityBottomBarPriorityProvider(PhotoModeHighQualityBottomBarAssemTrigger photoModeHighQualityBottomBarAssemTrigger) {
        super(0);
        this.trigger = photoModeHighQualityBottomBarAssemTrigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }
}
