/*
 * Card item that wraps an info component. The festive id given to the base class is taken from
 * that component, and an editable flag is stored alongside it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.GreetingCardInfoComponent;

public final class GreetingCardInfoHolder extends GreetingCardItemBase {
    public final boolean editable;
    public final GreetingCardInfoComponent infoComponent;

    public GreetingCardInfoHolder(GreetingCardInfoComponent greetingCardInfoComponent, boolean editable, ChatMessage4 message) {
        // The component must be non-null, because its festiveId is read before any field is set.
        super(greetingCardInfoComponent.festiveId, message);
        this.infoComponent = greetingCardInfoComponent;
        this.editable = editable;
    }

}
