package app.ui;

import com.zenlafen.tasm.TemplateData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

// Passes the stored data string to a hybrid view; variant selects how.
public class InitialDataInjector extends BaseLynxListener {
    public final int variant;
    public String data;
    public InitialDataInjector(String data, int idx) {
        variant = idx;
        this.data = data;
    }

    @Override
    public final void applyParams(HybridParams hybridParams) {
        if (variant == 0 || variant == 1 || variant == 2 || variant == 4 || variant == 5) {
            switch (hybridParams.getType()) {
                case LYNX: {
                    if (hybridParams instanceof LynxEventCarrier) {
                        String jsonStr = data;
                        JsonEventBuilder3 jsonEventBuilder = LynxParamsFactory.create("");
                        try {
                            // Malformed JSON raises JSONException, which rethrow passes on
                            // unchanged and undeclared instead of wrapping it.
                            jsonEventBuilder.put("initial_data", new JSONObject(jsonStr));
                        } catch (JSONException ex) {
                            throw rethrow(ex);
                        }
                        ((LynxEventCarrier) hybridParams).addRecord(jsonEventBuilder);
                    }
                    return;
                }
                default:
                    return;
            }
        }
        if (variant == 3) {
            HashMap eventData = new HashMap();
            eventData.put("copyright_promotion_entity_info", data);
            hybridParams.setParams(eventData);
            return;
        }
        if (variant == 6) {
            LynxEventCarrier carrier = hybridParams instanceof LynxEventCarrier ? (LynxEventCarrier) hybridParams : null;
            if (carrier != null) {
                carrier.templateData = TemplateData.LJII(data);
                return;
            }
            return;
        }
        super.applyParams(hybridParams);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown as is. The return
        // type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
