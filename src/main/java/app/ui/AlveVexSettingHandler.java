/*
 * Handles the inner push of message type 2460. Every message is allowed, none is ignored, and
 * every message is persistent. Showing records state 1 with source "auto", unlike
 * AlveVexClickHandler, which records at click time. A click with action 3 on a message with a UI
 * template logs a settings-page event.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves type 2460, the message type of AlveVexPlanA.
 */
public final class AlveVexSettingHandler implements PushHandler2 {
    @Override
    public int[] getSupportedTypes() {
        return new int[]{2460};
    }

    @Override
    public boolean isAllowed(AlveVexMessage message) {
        return true;
    }

    @Override
    public boolean isIgnored(AlveVexMessage message) {
        return false;
    }

    @Override
    public boolean isPersistent(AlveVexMessage message) {
        return true;
    }

    @Override
    public CustomAlveVexBanner onShow(AlveVexController controller, AlveVexMessage message) {
        TipStateHolder.INSTANCE.getClass();
        TipStateHolder.record(1, "auto", null);
        return null;
    }

    @Override
    public boolean handleClick(int clickAction, AlveVexMessage message) {
        try {
            JSONObject eventParams;
            if (message != null) {
                // The event is logged only for a non-null message with a template and action 3;
                // every path returns false.
                if (message.getUiTemplate() != null && clickAction == 3) {
                    eventParams = new JSONObject().put("enter_from", "push");
                    EventLogger13.trackEventJson("lite_mode_setting_page", eventParams);
                }
                return false;
            }
            return false;
        } catch (JSONException e) {
            // The only checked failure here comes from JSONObject.put.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
