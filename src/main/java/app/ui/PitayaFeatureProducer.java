/*
 * Feature producer that answers key lookups from Pitaya. PitayaFeatureHelper registers it under a
 * producer name, which also names the schema space and the in-memory store it reads. An Integer
 * op_type in params picks the source: 0 reads the shared feature schema and 1 reads the in-memory
 * store. No params or no op_type also reads memory, and any other op_type gives null. The return
 * code starts at 200 and becomes 4 when neither setup flag holds; in that case getFeatureCore
 * returns null and every path yields null.
 */
package app.ui;

import com.bytedance.pitaya.api.feature.IFeatureCore;
import com.bytedance.pitaya.api.feature.IFeatureSchema;
import com.bytedance.pitaya.api.mutilinstance.HostSetupWatcher;
import com.bytedance.pitaya.api.mutilinstance.PreHostSetupWatcher;
import com.ss.ugc.clientai.core.api.FeatureProducer;
import com.ss.ugc.clientai.core.api.meta.FeatureItem;
import com.ss.ugc.clientai.core.api.meta.ReturnCode;

import java.util.List;

import org.json.JSONObject;

public final class PitayaFeatureProducer extends FeatureProducer {
    /**
     * Always "pitaya_feature"; the lookups do not use it.
     */
    public final String featureName;

    public PitayaFeatureProducer(String producerName) {
        this.featureName = "pitaya_feature";
        // The lookups use this name, not featureName, as the store and schema space.
        this.setProducerName(producerName);
    }

    @Override
    public Object getFeatureInternal(String featureKey, JSONObject params, String type, ReturnCode errorCode) {
        if (errorCode != null) {
            errorCode.code = 200;
        }

        // After code 4 the lookup still continues; it just finds no feature core and returns null.
        if (!HostSetupWatcher.INSTANCE.isHostSetup() && !PreHostSetupWatcher.INSTANCE.isPreHostSetup() && errorCode != null) {
            errorCode.code = 4;
        }

        if (params != null) {
            // opt gives null for a missing key, while a JSON null comes back as JSONObject.NULL,
            // which is not an Integer and so leads to the null return below.
            Object opTypeObj = params.opt("op_type");
            if (opTypeObj != null) {
                // Only an Integer counts: op_type 1L or 1.0 skips the switch and returns null.
                if (opTypeObj instanceof Integer) {
                    int opTypeValue = ((Integer)opTypeObj).intValue();
                    // Values other than 0 and 1, such as 2, leave the switch and return null.
                    switch (opTypeValue) {
                        case 0: // read from the shared feature schema
                            String producerName = this.getProducerName();
                            // Builds a one-element list, e.g. key "k" gives ["k"]; the value is
                            // then taken back out of the returned JSON by the same key.
                            List keys = ListUtils16.listOf(new String[]{featureKey});
                            IFeatureCore featureCore = PitayaFeatureHelper.getFeatureCore();
                            if (featureCore != null) {
                                IFeatureSchema sharedSchema = featureCore.sharedFeatureSchema();
                                if (sharedSchema != null) {
                                    // 读取共享空间内数据
                                    JSONObject sharedResult = sharedSchema.LIZIZ(producerName, keys, params);
                                    if (sharedResult != null) {
                                        return sharedResult.opt(featureKey);
                                    }
                                    return null;
                                }
                            }
                            return null;
                        // A null in-memory result falls through out of the switch to the null
                        // return.
                        case 1: // read from memory immediately
                            JSONObject immediateResult = PitayaFeatureHelper.getInMemoryValues(getProducerName(), ListUtils16.listOf(new String[]{featureKey}));
                            if (immediateResult != null) return immediateResult.opt(featureKey);
                    }

                    return null;
                }

                // a non-integer op_type yields no value
                return null;
            }
        }

        // without op_type, read from memory
        JSONObject immediateResult = PitayaFeatureHelper.getInMemoryValues(getProducerName(), ListUtils16.listOf(new String[]{featureKey}));
        // Reached when params is null or has no op_type; this is the same read as op_type 1.
        if (immediateResult != null) return immediateResult.opt(featureKey);
        return null;
    }

    @Override
    public void enableProducer(List<FeatureItem> enableConfig) {
    }
}
