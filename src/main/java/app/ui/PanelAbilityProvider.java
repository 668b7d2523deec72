/*
 * Resolves the view-pager component ability from a ScreenAdaptionComponent. Each invoke asks the
 * component for its current panel ability and returns that ability's view-pager component, or null
 * when there is no panel ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.adaption.ScreenAdaptionComponent;

import kotlin.jvm.functions.Function0;

public final class PanelAbilityProvider extends LambdaBase implements Function0<Object> {
    public final ScreenAdaptionComponent component;

    public PanelAbilityProvider(ScreenAdaptionComponent screenAdaptionComponent) {
        super(0);
        this.component = screenAdaptionComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object viewPagerAbility;
        // Looked up on every call rather than cached, so the result follows whatever panel ability
        // the component holds at that moment.
        IFeedPanelPlatformAbility panelAbility = this.component.getPanelAbility();
        if (panelAbility != null) {
            viewPagerAbility = panelAbility.getViewPagerComponentAbility();
        } else {
            viewPagerAbility = null;
        }
        return viewPagerAbility;
    }
}
