/*
 * Turns collect-state updates into a changeCollectStatus event on the plugin context's service
 * container, for mutation actions only. The object-valued entry point unboxes its value and
 * delegates to the boolean one, and any throwable leaves unchanged through rethrow.
 */
package app.ui;

import org.json.JSONObject;

public final class AwemeCollectSubscriberImpl implements CollectStateSubscriber {

    public final PluginContext2 context;

    public AwemeCollectSubscriberImpl(PluginContext2 context) {
        this.context = context;
    }

    @Override
    public void updateCollectStatus(String awemeId, boolean status, FavoriteAction favoriteAction) {
        try {
            // Other actions send nothing, and a missing container drops the update without error.
            if (favoriteAction == FavoriteAction.MUTATION) {
                // 获取 ServiceContainer
                ServiceContainer serviceContainer = context.serviceContainer;
                if (serviceContainer != null) {
                    // 构造 JSONObject 数据

                    JSONObject data = new JSONObject();

                    data.put("itemID", awemeId);
                    data.put("action", status);
                    data.put("type", 2);

                    serviceContainer.sendEvent(data, "changeCollectStatus");
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void updateCollectStatusValue(
            String article,
            Object obj,
            FavoriteAction action
    ) {
        // A null obj fails unboxing with NullPointerException, and a non-Boolean fails with
        // ClassCastException.
        updateCollectStatus(article, (boolean) obj, action);
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable passes straight through; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
