/*
 * Mutable holder that the adapter fills during decode; build turns it into an immutable
 * CaiActionStoreValueToFeatureCenter only when all three fields are present.
 */
package app.ui;

import com.squareup.wire.Message;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiActionStoreValueToFeatureCenter;

public final class CaiActionStoreValueToFeatureCenterBuilder extends Message.Builder<CaiActionStoreValueToFeatureCenter, CaiActionStoreValueToFeatureCenterBuilder> {
    public String featureKey;
    public String producerKey;
    public Integer sourceType;

    @Override // com.squareup.wire.Message.Builder
    public CaiActionStoreValueToFeatureCenter build() {
        Integer num = this.sourceType;
        // All three fields are required. If any is null, the helper gets each value paired with
        // its proto name, and the throw null after it raises a NullPointerException if the helper
        // returns, so build never yields a message with a missing field.
        if (num == null || this.producerKey == null || this.featureKey == null) {
            ListUtils15.throwMissingRequiredFields(num, "source_type", this.producerKey, "producer_key", this.featureKey, "feature_key");
            throw null;
        }
        return new CaiActionStoreValueToFeatureCenter(this.sourceType, this.producerKey, this.featureKey, buildUnknownFields());
    }
}
