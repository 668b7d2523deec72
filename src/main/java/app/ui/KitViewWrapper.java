/*
 * Wraps a KitView and drives it directly. Events go through the view's event dispatcher when it
 * has one. Data updates call updateDataByName with the patch's raw data or with the given string,
 * instead of the LynxView casts in the base class.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;

import org.json.JSONObject;

public final class KitViewWrapper extends LynxViewWrapper {
    public final KitView wrappedView;

    public KitViewWrapper(KitView kitView) {
        super(kitView);
        this.wrappedView = kitView;
    }

    @Override
    public final void sendEvent(String str, JSONObject jSONObject) {
        try {
            KitView kitView = this.wrappedView;
            // A view that is not an EventDispatcher silently drops the event.
            EventDispatcher dispatcher = (EventDispatcher) (!(kitView instanceof EventDispatcher) ? null : kitView);
            if (dispatcher != null) {
                JSONObject jSONObject2 = new JSONObject();
                // The payload is nested under a data key, so {a:1} is sent as {data:{a:1}}.
                jSONObject2.put("data", jSONObject);
                dispatcher.dispatchEvent(str, jSONObject2);
            }
        } catch (Throwable th) {
            // Any failure, including a JSONException from put, propagates unchecked.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void updateWithPatch(DynamicPatch dynamicPatch) {
        this.wrappedView.updateDataByName(dynamicPatch.getRawData());
    }

    @Override
    public final void updateWithSchema(String str) {
        this.wrappedView.updateDataByName(str);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
