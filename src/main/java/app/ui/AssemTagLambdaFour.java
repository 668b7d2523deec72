package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemTagLambdaFour extends Lambda implements Function0 {
    public final AssemType host;

    public AssemTagLambdaFour(AssemType host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.host).getName()));
    }
}
