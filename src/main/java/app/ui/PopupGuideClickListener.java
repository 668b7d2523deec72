/*
 * Click listener that reports a switch-guide popup track event whose pk_id parameter is the
 * current competition id from the PK service's biz info.
 */
package app.ui;

import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PopupGuideClickListener implements View.OnClickListener {
    public static final PopupGuideClickListener INSTANCE = new PopupGuideClickListener();

    @Override
    public final void onClick(View view) {
        EventReporter8 eventReporter8 = EventReporter8.instance;
        HashMap<String, String> params = new LinkedHashMap<>();
        BizInfo bizInfo = BattleContext.getPkService().getBizInfo(false);
        String pkId = "";
        String value;
        // pk_id is the empty string when no biz info exists; the Long-to-string conversion itself
        // never yields null.
        if (bizInfo != null && (value = Long.valueOf(bizInfo.currentCompetitionId).toString()) != null) {
            pkId = value;
        }
        params.put("pk_id", pkId);
        EventReporter8.sendTrackEvent(12, eventReporter8, "livesdk_switch_guide_popup", params, false);
    }
}
