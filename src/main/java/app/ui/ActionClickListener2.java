/*
 * Click handler for a subscribe card. On each click it fetches the action-handler service and
 * hands it the card's context together with the bound message's text.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

// ActionClickListener: on click, passes the message's text to the action handler service.

public final class ActionClickListener2 implements View.OnClickListener {

    public final SubscribeCardViewHolder holder;
    public final LiveSpaceMessage message;

    public ActionClickListener2(SubscribeCardViewHolder holder, LiveSpaceMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        IActionHandlerService actionHandler = ServiceLocator26.get(IActionHandlerService.class);
        // The context is read from the holder's item view at click time.
        Context context = holder.itemView.getContext();
        actionHandler.handle(context, message.text);
    }
}
