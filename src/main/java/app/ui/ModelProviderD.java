package app.ui;

import kotlin.jvm.functions.Function0;

public final class ModelProviderD extends LambdaBase implements Function0 {

    public final AssemType model;

    public ModelProviderD(AssemType assemType) {
        super(0);
        model = assemType;
    }

    @Override
    public final Object invoke() {
        // Returns the same AssemType that was passed to the constructor.
        return model;
    }
}
