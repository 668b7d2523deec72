/*
 * Function0 that returns the first actual type argument of the task's direct generic superclass,
 * or null. For a class declared as extending GlobalPopupTaskBase<Foo> it yields Foo. A subclass of
 * that class has a plain Class as its superclass, so it gets null.
 */
package app.ui;

import com.bytedance.poplayer.BasePopupTask;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;

public final class GenericTypeResolver extends LambdaBase implements Function0 {
    public final BasePopupTask task;

    public GenericTypeResolver(BasePopupTask basePopupTask) {
        super(0);
        this.task = basePopupTask;
    }

    @Override
    public final Object invoke() {
        ParameterizedType parameterizedType = null;
        Type genericSuperclass = this.task.getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            parameterizedType = (ParameterizedType) genericSuperclass;
        }
        if (parameterizedType != null) {
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            if (actualTypeArguments != null) {
                return (Type) ArrayUtils.getFirstElement(actualTypeArguments);
            }
        }
        return null;
    }
}
