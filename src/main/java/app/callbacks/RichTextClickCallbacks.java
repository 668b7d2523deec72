/*
 * Routes rich-text click callbacks to pop-up listeners, with kind choosing the holder type and
 * whether extra info is forwarded. Kinds 0 and 1 read actionListener from a PopUpHolderA, and
 * kinds 2 and 3 read eventListener from a PopUpHolderB. Even kinds call onClick with the view and
 * text, and odd kinds call onClickWithInfo with daInfo taken from the ECRichTextExtraInfo in p3. A
 * missing listener turns the click into a no-op, and every handled kind returns Unit.INSTANCE.
 */
package app.callbacks;

import app.ui.ThreeArgCallback;
import app.ui.PopUpHolderA;
import app.ui.PopUpHolderB;
import app.ui.PopUpActionListener;
import app.ui.PopUpEventListener;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextExtraInfo;

import kotlin.Unit;

public class RichTextClickCallbacks implements ThreeArgCallback {
    // Selects which callback body invoke runs
    public final int kind;
    /**
     * Cast on each call to PopUpHolderA or PopUpHolderB, so the holder must match the kind.
     */
    public Object target;

    public RichTextClickCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                View view = (View) p1;
                String text = (String) p2;
                // The listener is read on each click, not captured at construction, so a listener
                // set on the holder later is still used.
                PopUpActionListener actionListener = ((PopUpHolderA) target).actionListener;
                if (actionListener != null) {
                    actionListener.onClick(view, text);
                }
                return Unit.INSTANCE;
            case 1:
                View infoView = (View) p1;
                String infoText = (String) p2;
                ECRichTextExtraInfo extraInfo = (ECRichTextExtraInfo) p3;
                PopUpActionListener infoActionListener = ((PopUpHolderA) target).actionListener;
                if (infoActionListener != null) {
                    // A null p3 still triggers the listener, which then receives a null daInfo.
                    String daInfo = null;
                    if (extraInfo != null) {
                        daInfo = extraInfo.daInfo;
                    }
                    infoActionListener.onClickWithInfo(infoView, infoText, daInfo);
                }
                return Unit.INSTANCE;
            case 2:
                View eventView = (View) p1;
                String eventText = (String) p2;
                PopUpEventListener eventListener = ((PopUpHolderB) target).eventListener;
                if (eventListener != null) {
                    eventListener.onClick(eventView, eventText);
                }
                return Unit.INSTANCE;
            case 3:
                View eventInfoView = (View) p1;
                String eventInfoText = (String) p2;
                ECRichTextExtraInfo eventExtraInfo = (ECRichTextExtraInfo) p3;
                PopUpEventListener infoEventListener = ((PopUpHolderB) target).eventListener;
                if (infoEventListener != null) {
                    // Same null handling as kind 1: missing extra info yields a null daInfo rather
                    // than skipping the call.
                    String eventDaInfo = null;
                    if (eventExtraInfo != null) {
                        eventDaInfo = eventExtraInfo.daInfo;
                    }
                    infoEventListener.onClickWithInfo(eventInfoView, eventInfoText, eventDaInfo);
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
