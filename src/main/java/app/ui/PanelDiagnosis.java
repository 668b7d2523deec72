package app.ui;

import java.util.Map;

import org.json.JSONException;

/**
 * Diagnosis for the gift panel. Counts panel opens and show-status
 * events, and emits three panel-specific issue codes:
 * <ul>
 *   <li>{@code 301} — panel success-code count (status ∈ {1, 4}) divided
 *       by open count falls below setting.panelOpenSuccessRate.</li>
 *   <li>{@code 302} — more panel-show events than open events.</li>
 *   <li>{@code 303} — per-event panel-show duration exceeds
 *       setting.panelOpenDur.</li>
 * </ul>
 *
 * <p>{@link #getTag} returns {@code "Panel"}.
 */
public final class PanelDiagnosis extends GiftDiagnosisHandler {
    /**
     * Counters cover only the events since the previous flush.
     */
    public int panelOpenCount;
    public int panelShowCount;
    public int panelOpenSuccessCount;

    @Override
    public final String getTag() {
        return "Panel";
    }

    @Override
    public final void flush() throws JSONException {
        Map<String, Object> ctx = CommonParams6.params;
        // Every show-status event counts here, whatever its status.
        if (panelShowCount > panelOpenCount) {
            StringBuilder info = StringBuilderUtils.newBuilder();
            info.append("all:"); info.append(panelShowCount);
            info.append(" open:"); info.append(panelOpenCount);
            report(302, StringBuilderUtils.build(info));
        }
        if (panelOpenCount > 0) {
            // Example: 3 successes over 4 opens give 0.75, which is reported when
            // panelOpenSuccessRate is above that.
            float rate = panelOpenSuccessCount / (float) panelOpenCount;
            if (rate < setting.panelOpenSuccessRate) {
                StringBuilder info = StringBuilderUtils.newBuilder();
                info.append("1_4:"); info.append(panelOpenSuccessCount);
                info.append(" open:"); info.append(panelOpenCount);
                report(301, StringBuilderUtils.build(info));
            }
        }
        // Cleared after the checks, so each flush judges only one window.
        panelOpenCount = 0;
        panelOpenSuccessCount = 0;
        panelShowCount = 0;
    }

    @Override
    public final void handleEvent(GiftDiagnosisEvent event) throws JSONException {
        if (event instanceof PanelOpenEvent) {
            panelOpenCount++;
        } else if (event instanceof PanelShowStatusEvent) {
            int status = ((PanelShowStatusEvent) event).status;
            // Any other status still adds to panelShowCount.
            if (status == 1 || status == 4) {
                panelOpenSuccessCount++;
            }
            panelShowCount++;
        } else if (event instanceof PanelDataShowEvent) {
            PanelDataShowEvent show = (PanelDataShowEvent) event;
            // Reported at event time; this event changes no counter.
            if (show.durationMs > setting.panelOpenDur) {
                StringBuilder info = StringBuilderUtils.newBuilder();
                info.append("dur:"); info.append(show.durationMs);
                report(303, StringBuilderUtils.build(info));
            }
        }
        Map<String, Object> ctx = CommonParams6.params;
    }
}
