/*
 * Declares three strategy collections and their triggers, all set to run before remote. The Java
 * request collection runs five strategies and the C++ one runs four, leaving out data_transfer;
 * the remaining network collection runs three. In every list, the kids-mode drop and end
 * strategies come first. "4097(pre)" triggers the Java set and "10821(cpp)" the C++ set. Six plain
 * ids, including 4097 and 10821, trigger the rest.
 */
package app.ui;

import com.bytedance.pns.engine.builtin.BuiltinNativeStrategyConfig;

import java.util.Collections;

public final class NetworkRequestStrategyConfig implements BuiltinNativeStrategyConfig {
    @Override
    public StrategyConfigBundle config() {
        return new StrategyConfigBundle(ListHelpers.listOf(new StrategyCollection[]{new StrategyCollection("ttnet_java_request", ListHelpers.listOf(new String[]{"kids_mode_drop_request", "kids_mode_end", "third_party_issue", "data_transfer", "network_pba_encode_strategy"})), new StrategyCollection("ttnet_cpp_request", ListHelpers.listOf(new String[]{"kids_mode_drop_request", "kids_mode_end", "third_party_issue", "network_pba_encode_strategy"})), new StrategyCollection("other_network", ListHelpers.listOf(new String[]{"kids_mode_drop_request", "kids_mode_end", "third_party_issue"}))}), ListHelpers.listOf(new StrategyTrigger2[]{new StrategyTrigger2(Collections.singletonList("4097(pre)"), "ttnet_java_request", RemoteTiming.BEFORE_REMOTE), new StrategyTrigger2(Collections.singletonList("10821(cpp)"), "ttnet_cpp_request", RemoteTiming.BEFORE_REMOTE), new StrategyTrigger2(ListHelpers.listOf(new String[]{"4388", "4387", "4097", "10821", "4425", "4427"}), "other_network", RemoteTiming.BEFORE_REMOTE)}));
    }
}
