/*
 * Contract for a handler that dispatches an action and a reaction with a long-press config, checks
 * whether an action type is enabled, and reports whether it is showing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol;

public interface ChatEventHandler<ACTION, REACTION, E extends Enum<E>, T extends ButtonItem<E>> {
    IMessageEventProtocol getEventProtocol();

    boolean isActionEnabled(E actionType);

    boolean isShowing();

    void dispatch(BasicLongPressConfig itemConfig, ACTION action, REACTION reaction);
}
