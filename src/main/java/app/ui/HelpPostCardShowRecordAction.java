/*
 * Action handler registered as helpPostCardShowRecord; its only effect is asking the template
 * context's vertical action ability to refresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.vertical.IVerticalNimbleActionAbility;

import java.util.Map;

public final class HelpPostCardShowRecordAction implements ActionHandler6 {
    @Override
    public final String getName() {
        return "helpPostCardShowRecord";
    }

    @Override
    public final void handle(Map<String, ? extends Object> action, ActionContext2 context, Map<String, ? extends Object> event, ActionCallback3 callback) {
        IVerticalNimbleActionAbility iVerticalNimbleActionAbility = (IVerticalNimbleActionAbility) AbilityResolver.getAbility(context.getTemplateContext(), IVerticalNimbleActionAbility.class, null);
        // When the template context has no such ability, the action does nothing.
        if (iVerticalNimbleActionAbility != null) {
            iVerticalNimbleActionAbility.onRefresh();
        }
    }
}
