/*
 * Wraps a referenced PreviewProgressHolder in a new QsbHasShownCondition, and a null or cleared
 * reference yields a condition whose host is null.
 */
package app.ui;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

/**
 * 条件判断工厂
 */
public final class QsbConditionFactory extends FunctionReference2 implements Function1 {
    public QsbConditionFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Reference<PreviewProgressHolder> ref = (Reference<PreviewProgressHolder>) obj;
        PreviewProgressHolder holder = ref != null ? ref.get() : null;
        return new QsbHasShownCondition(holder);
    }
}
