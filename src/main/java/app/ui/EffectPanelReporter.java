/*
 * Reporting contract for the effect panel. It covers effect show, enter, select, apply and use
 * events, item load and overall load times, scrolling, tab changes, errors, duration and panel
 * close. It also offers flushReports and access to a sticker trace callback. Most calls carry the
 * effect, panel or tab names, and some also take Bundle extras or a prop group model.
 */
package app.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ss.android.ugc.aweme.creative.model.PropFromGroupModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Map;

public interface EffectPanelReporter {
    void flushReports();

    StickerTraceCallback getTraceCallback();

    void reportEffectEnter(Effect effect, boolean z, String panelName, String crtScene, String subScene, int scrolledTime, boolean fromQuickReport, Bundle bundle, PropFromGroupModel propFromGroupModel);

    void reportItemLoad(Effect effect, int index, String panelName, String tabType, long loadTime, Bundle bundle);

    void reportEffectEvent(Effect effect, boolean isApplied, String panelName, Map<String, String> params);

    void reportPanelClose();

    void reportEffectSelect(Effect effect, String source, Bundle bundle, String eventType, String extra, String label);

    void reportDuration(int source, long startTime);

    void reportPanelError(String panelName, String errorMsg);

    void reportLoadTime(long duration, String source);

    /**
     * Scroll reports carry the first and last positions together with the LinearLayoutManager
     * itself.
     */
    void reportScroll(String panelName, String tabName, String direction, int firstPosition, int lastPosition, LinearLayoutManager layoutManager);

    void reportTabChange(String panelName, boolean isForce);

    void reportApply(int position, Bundle extras, PropFromGroupModel propFromGroupModel, Effect effect, String categoryName, String categoryId, String enterMethod, String panel);

    void reportEffectShow(Effect effect, boolean flag, String panelName, String tabName, int position, Bundle extras, PropFromGroupModel propFromGroupModel);

    void reportEffectUse(Effect effect, int position, String panelName, String tabName, Bundle extras);
}
