package app.ui

class ImFeatureProvider : ValueProvider<Any> {
    /**
     * Volatile so that the lock-free read in storage sees an instance published by another thread.
     */
    @Volatile
    var storageInstance: StandardKevaStringStorage? = null

    /**
     * Created on first use with double-checked locking.
     */
    private val storage: StandardKevaStringStorage
        get() = storageInstance ?: synchronized(this) {
            // This re-checks under the lock so threads racing on first use create only one
            // storage.
            storageInstance ?: StandardKevaStringStorage().also { storageInstance = it }
        }

    /**
     * Returns the portrait value, falling back to the client AI feature.
     */
    override fun get(): Any? {
        // Because of toString, the fallback always yields a string, even when the feature is null.
        return PortraitManager.getInstance().getString(null) ?: storage.let {
            it.producer.getFeature(it.key, business = "im_keva_feature").toString()
        }
    }
}
