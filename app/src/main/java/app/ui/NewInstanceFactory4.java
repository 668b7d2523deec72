package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewInstanceFactory4 extends LambdaBase implements Function0 {
    public NewInstanceFactory4() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ConcurrentHashSet2<>();
    }
}
