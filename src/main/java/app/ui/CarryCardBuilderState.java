/*
 * Mutable builder for a carry card. It creates its default sub-objects up front. addMessage
 * creates, configures and collects messages, and buildCarryRequest lets a caller edit the single
 * CarryRequest in place.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.ActionDoc;
import com.ss.android.ugc.aweme.tako.ccl.model.BotDoc;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CarryCardBuilderState {
    public final ActionDoc actionDoc;
    public final Animation animation;
    public final BotDoc botDoc;
    public final ActionEditState editState;
    /**
     * extras and position are the only non-final fields and start as null; nothing in this class
     * assigns them.
     */
    public Map<String, String> extras;
    public final CarryRequest carryRequest;
    public final SearchParams searchParams;
    public final SendState sendState;
    public final SugData sugData;
    public final ArrayList<Message> messages = new ArrayList<>();
    public Integer position;

    public CarryCardBuilderState() {
        SugData initialSugData = new SugData(null);
        this.sugData = initialSugData;
        SearchParams initialSearchParams = new SearchParams(null);
        this.searchParams = initialSearchParams;
        Animation initialAnimation = new Animation(0);
        this.animation = initialAnimation;
        // CarryRequest(0) gives delay -1 with send and preload true; callers start from these
        // defaults.
        CarryRequest initialCarryRequest = new CarryRequest(0);
        this.carryRequest = initialCarryRequest;
        SendState initialSendState = new SendState(0);
        this.sendState = initialSendState;
        ActionEditState initialEditState = new ActionEditState(null);
        this.editState = initialEditState;
        ActionDoc initialActionDoc = new ActionDoc(0L, "");
        this.actionDoc = initialActionDoc;
        BotDoc initialBotDoc = new BotDoc(0L, "", -1);
        this.botDoc = initialBotDoc;
    }

    public final void addMessage(Function1<? super Message, Unit> function) {
        // Each call builds a fresh Message from fixed default arguments, so settings never carry
        // over from one message to the next.
        Message message = new Message(null, null, null, null, null, null, false, null, 0L, 0L, null, 0, null, null,
                null, 0L, 0L, 0L, 0, 0, 0, null, 0, null, 0L, false, 0, 0, null, null, false, 0, null, 0L, 0, 0, null,
                0L, null, null, null, null, null, null, false, null, -1, 16383, null);
        // The function runs before the message is appended. If it throws, the list stays
        // unchanged.
        function.invoke(message);
        this.messages.add(message);
    }

    public final void buildCarryRequest(Function1<? super CarryRequest, Unit> function) {
        // The same CarryRequest is passed on every call, so repeated calls add up edits on one
        // object.
        function.invoke(this.carryRequest);
    }
}
