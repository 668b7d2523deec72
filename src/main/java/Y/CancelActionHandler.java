/*
 * Function1 callback whose variant field picks one of two bodies over three captured values:
 * variant 0 logs a cancel tap on a popup through LemonEventReporter, and variant 1 forwards its
 * argument, with two captured values, to a three-argument callback. The fields are untyped and
 * each body casts them to the types it needs, so the constructor's arguments must match the chosen
 * variant.
 */
package Y;

import X.ButtonType5;
import X.LemonEventReporter;
import X.PriorityHolder;
import X.ThreeArgCallback;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CancelActionHandler implements Function1 {
    // Selects which body invoke() runs.
    public final int variant;
    public Object first;
    public Object second;
    public Object third;

    public CancelActionHandler(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Sends two events: a click carrying the map's "enter_from" entry, then a popup event keyed by
     * the item's aid, where a missing entry or aid becomes "". The fourth popup value is "1" only
     * when third is BOTTOM_BUTTON, otherwise "0". The argument is ignored.
     */
    public static final Object reportCancel(CancelActionHandler cancelActionHandler, Object obj) {
        LemonEventReporter lemonEventReporter = LemonEventReporter.INSTANCE;
        Aweme aweme = (Aweme) cancelActionHandler.first;
        String enterFrom = (String) ((Map) cancelActionHandler.second).get("enter_from");
        if (enterFrom == null) {
            enterFrom = "";
        }
        String value = ((ButtonType5) cancelActionHandler.third).getValue();
        lemonEventReporter.getClass();
        LemonEventReporter.reportClick(enterFrom, value, "cancel", aweme);
        String aid = ((Aweme) cancelActionHandler.first).getAid();
        if (aid == null) {
            aid = "";
        }
        String value2 = ((ButtonType5) cancelActionHandler.third).getValue();
        LemonEventReporter.reportPopupEvent(lemonEventReporter, aid, "lemon8_detail_popup", value2, Collections.singletonList(ButtonType5.BOTTOM_BUTTON).contains((ButtonType5) cancelActionHandler.third) ? "1" : "0", "cancel");
        return Unit.INSTANCE;
    }

    public static final Object forwardResult(CancelActionHandler cancelActionHandler, Object obj) {
        // Returns whatever the callback returns. Any variant other than 0 and 1 makes invoke
        // return null.
        return ((ThreeArgCallback) cancelActionHandler.first).invoke((PriorityHolder) cancelActionHandler.second, (Function1) cancelActionHandler.third, obj);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return reportCancel(this, obj);
            case 1:
                return forwardResult(this, obj);
            default:
                return null;
        }
    }
}
