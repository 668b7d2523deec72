package app.ui;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

/**
 * 点击传感器工厂
 */
public final class QsbSensorFactory extends FunctionReference2 implements Function1 {
    public QsbSensorFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null or cleared reference still builds a click action, with a null holder.
        Reference<PreviewProgressHolder> ref = (Reference<PreviewProgressHolder>) obj;
        PreviewProgressHolder holder = ref != null ? ref.get() : null;
        return new QuickExternalShareClickAction(holder);
    }
}
