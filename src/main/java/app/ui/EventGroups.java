/*
 * Defines two fixed lists of focus events used as triggers; LOSE_FOCUS and SUBMIT appear in both,
 * and REAL_TIME appears only in VALIDATION_TRIGGERS.
 */
package app.ui;

import java.util.List;

public final class EventGroups {

    public static final List<CashierFocusEvent> BLUR_TRIGGERS =
            ListUtils16.listOf(new CashierFocusEvent[]{CashierFocusEvent.LOSE_FOCUS, CashierFocusEvent.SUBMIT});

    public static final List<CashierFocusEvent> VALIDATION_TRIGGERS =
            ListUtils16.listOf(new CashierFocusEvent[]{CashierFocusEvent.REAL_TIME, CashierFocusEvent.LOSE_FOCUS, CashierFocusEvent.SUBMIT});
}
