/*
 * Supplies an object chosen by $id on each invoke: id 0 a new Gson, id 1 a new
 * ChatCommonViewModelImpl, and null for any other id.
 */
package Y;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.im.b2c.analytics.B2CAnalyticsAssem;
import com.ss.android.ugc.aweme.im.vm.ChatCommonViewModelImpl;

import kotlin.jvm.functions.Function0;

public class AObjectS51S0000000_1 implements Function0 {
    public final int $id;

    public AObjectS51S0000000_1(int i) {
        this.$id = i;
    }

    /**
     * Keeps only the id, so it behaves exactly like the one-argument constructor given the same
     * id.
     */
    public AObjectS51S0000000_1(B2CAnalyticsAssem b2CAnalyticsAssem, int i) {
        this.$id = i;
    }

    public static final Object createGson(AObjectS51S0000000_1 lambda) {
        // Nothing is cached, so every call builds a separate Gson instance.
        return new Gson();
    }

    public static final Object createChatViewModel(AObjectS51S0000000_1 lambda) {
        return new ChatCommonViewModelImpl();
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return createGson(this);
            case 1:
                return createChatViewModel(this);
            default:
                return null;
        }
    }
}
