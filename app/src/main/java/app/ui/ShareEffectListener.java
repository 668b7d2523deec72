/*
 * Callback interface that receives each ShareEffectNotifyEvent dispatched by
 * NotifyShareEffectResourcesHandler.
 */
package app.ui;

public interface ShareEffectListener {
    void onShareEffect(ShareEffectNotifyEvent event);
}
