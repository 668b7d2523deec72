/*
 * Writes the two given ids to a key-value sink looked up from the service registry, storing an
 * empty string for a null id and skipping a write when no sink is registered.
 */
package app.ui;

public final class EffectIdReporterKt {
    public static final void reportLastIds(String resourceId, String effectId) {
        KeyValueSink2 sink1 = ServiceRegistry12.getRegistry().getService(KeyValueSink2.class);
        if (sink1 != null) {
            sink1.put("last_resource_id", resourceId != null ? resourceId : "");
        }
        KeyValueSink2 sink2 = ServiceRegistry12.getRegistry().getService(KeyValueSink2.class);
        if (sink2 != null) {
            sink2.put("last_effect_id", effectId != null ? effectId : "");
        }
    }
}
