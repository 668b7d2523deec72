/*
 * Reads and writes one long-valued portrait feature under a fixed key and creates its
 * FeatureLongReader on first use. get returns the reader's long, and store writes the value as a
 * decimal string into the reader's key-value store.
 */
package app.ui;

public final class PortraitLongStore implements ValueProvider5 {
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(PortraitLongStore.class, "storage", "getStorage()Lcom/ss/android/ugc/aweme/im/userportrait/impl/storage/standard/StandardKevaLongStorage;", 0)};
    public final String key;
    /**
     * Volatile, so a reader published by one thread is seen fully built by other threads without
     * taking the lock.
     */
    public volatile FeatureLongReader storage;

    public PortraitLongStore(String str) {
        this.key = str;
    }

    @Override
    public final Object get() {
        FeatureLongReader featureLongReader = this.storage;
        if (featureLongReader == null) {
            // Double-checked: the second read inside the lock stops two threads that both saw null
            // from creating separate readers.
            synchronized (this) {
                featureLongReader = this.storage;
                if (featureLongReader == null) {
                    String str = this.key;
                    FeatureLongReader featureLongReader2 = new FeatureLongReader(str);
                    this.storage = featureLongReader2;
                    featureLongReader = featureLongReader2;
                }
            }
        }
        return featureLongReader.readLong();
    }

    public final void store(Object obj) {
        // Any Number is accepted and truncated by longValue, so store(3.9) writes "3"; a
        // non-Number argument throws ClassCastException.
        long longValue = ((Number) obj).longValue();
        FeatureLongReader featureLongReader = this.storage;
        if (featureLongReader == null) {
            synchronized (this) {
                featureLongReader = this.storage;
                if (featureLongReader == null) {
                    String str = this.key;
                    FeatureLongReader featureLongReader2 = new FeatureLongReader(str);
                    this.storage = featureLongReader2;
                    featureLongReader = featureLongReader2;
                }
            }
        }
        // The long is saved in text form; for example, 42 becomes "42".
        String str2 = String.valueOf(longValue);
        if (str2 != null) {
            ((FeatureStoreImpl) featureLongReader.lazyStore.getValue()).keva.storeString(featureLongReader.key, str2);
        } else {
            ((FeatureStoreImpl) featureLongReader.lazyStore.getValue()).keva.erase(featureLongReader.key);
        }
    }
}
