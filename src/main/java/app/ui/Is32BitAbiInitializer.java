package app.ui;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * True when the ABI set contains config.armeabi_v7a, which selects the 32-bit split folder.
 */
public final class Is32BitAbiInitializer extends ObjectRefBase implements Function0 {
    public Is32BitAbiInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Set abiSet = (Set) NativeLibDexInstaller.abiSetLazy.getValue();
        return Boolean.valueOf(abiSet.contains("config.armeabi_v7a"));
    }
}
