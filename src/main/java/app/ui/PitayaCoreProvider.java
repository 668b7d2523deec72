/*
 * On invoke, returns the Pitaya core for AppContextHolder20's app id as a string.
 * PitayaFeatureHelper passes it to LazyFactory2.createLazy to build pitayaCoreLazy.
 */
package app.ui;

import com.bytedance.pitaya.api.IPitayaCore;
import com.bytedance.pitaya.api.PitayaCoreFactory;

import kotlin.jvm.functions.Function0;

public final class PitayaCoreProvider extends LambdaBase implements Function0 {
    public PitayaCoreProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppContextHolder20 appContextHolder = AppContextHolder20.INSTANCE;
        IPitayaCore core = PitayaCoreFactory.getCore(String.valueOf(AppContextHolder20.appId));
        return core;
    }
}
