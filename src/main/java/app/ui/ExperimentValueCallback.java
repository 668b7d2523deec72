/*
 * A listener registered by an experiment's subscribe. In onCleanup it reads the experiment's
 * current AB value, stores it under the experiment key, and sets a boolean flag recording that a
 * callback value has arrived.
 */
package app.ui;

public final class ExperimentValueCallback implements CleanupAction {
    public final ExpValueCache<Object> experiment;

    public ExperimentValueCallback(ExpValueCache<Object> expValueCache) {
        this.experiment = expValueCache;
    }

    @Override
    public final void onCleanup() {
        Object value = this.experiment.getAbValue();
        // The message is built but its result is not used
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(this.experiment.getExpName()).append(" callback, newValue = ").append(value));
        ABConfigStore.saveValue(value, this.experiment.getKey());
        // For the key inbox_banner_platform_v2, the flag key is
        // has_ever_callback_new_value_for_exp:inbox_banner_platform_v2.
        ABConfigStore.getKevaRepo().storeBoolean(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("has_ever_callback_new_value_for_exp:").append(this.experiment.getKey())), true);
    }
}
