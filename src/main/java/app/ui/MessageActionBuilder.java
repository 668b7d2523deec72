/*
 * Derives a message's action buttons and reaction option from the response component of its parsed
 * template. Reply, forward and delete follow the component alone, in that order. Report also needs
 * the provider's visibility check. With no template or no response component, the action list is
 * EmptyList2.INSTANCE and the reaction option is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.BaseResponseComponent;

import java.util.ArrayList;
import java.util.List;

public final class MessageActionBuilder {

    public static final List<ButtonItem<ActionType10>> buildActions(ChatMessage4 message, MessageActionProvider provider) {
        BaseTemplate template = TemplateParser.getTemplate(message);
        BaseResponseComponent component = template != null ? template.getResponseComponent() : null;
        if (component == null) return EmptyList2.INSTANCE;

        ArrayList<ButtonItem<ActionType10>> actions = new ArrayList<>();

        if (ResponseComponentFactory.hasAction(component, ComponentType.REPLY)) {
            actions.add(provider.createReplyItem(message));
        }
        if (ResponseComponentFactory.hasAction(component, ComponentType.FORWARD)) {
            actions.add(provider.createForwardItem(message));
        }
        if (ResponseComponentFactory.hasAction(component, ComponentType.DELETE)) {
            actions.addAll(provider.createDeleteItems(message));
        }
        // Report is the only action that also consults the provider. The component check runs
        // first and short-circuits the provider call.
        if (ResponseComponentFactory.hasAction(component, ComponentType.REPORT) && provider.isReportVisible(message)) {
            actions.add(provider.createReportItem(message));
        }

        return actions;
    }

    public final static ReactionOption buildReactionOption(ChatMessage4 message) {
        BaseTemplate template = TemplateParser.getTemplate(message);
        BaseResponseComponent component = template != null ? template.getResponseComponent() : null;
        // Null here means there is no template or component. NoneOption means a component exists
        // but has no reaction action.
        if (component == null) return null;

        if (ResponseComponentFactory.hasAction(component, ComponentType.REACTION)) {
            // A REACTION action in the component enables the option with true.
            return new SocialAvatarEnabled(true);
        } else {
            return NoneOption.instance;
        }
    }
}
