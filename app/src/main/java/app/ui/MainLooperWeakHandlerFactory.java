package app.ui;

import android.os.Looper;

import com.bytedance.common.utility.collection.WeakHandler;

import kotlin.jvm.functions.Function0;

public final class MainLooperWeakHandlerFactory extends LambdaBase implements Function0 {
    public MainLooperWeakHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Every call builds a new handler on the main looper whose messages are all discarded.
        return new WeakHandler(Looper.getMainLooper(), NoOpMessageHandler2.INSTANCE);
    }
}
