package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 生成 "assem_" + 类名 作为 Assem 的 ID
 */
public final class AssemIdProvider extends LambdaBase implements Function0 {
    public final AssemType type;

    public AssemIdProvider(AssemType type) {
        super(0);
        this.type = type;
    }

    @Override
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder().append("assem_");
        Class<?> assemClass = ClassResolver.resolve(type);
        String name = assemClass.getName();
        newBuilder.append(name);
        return StringBuilderUtils.build(newBuilder);
    }
}
