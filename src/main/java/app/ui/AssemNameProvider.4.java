/*
 * Builds the string "assem_" followed by the name from ClassResolver.resolve for the captured
 * AssemType, using a builder from StringBuilderCache.obtain whose text is returned by release.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider extends BaseLambda implements Function0 {
    public final AssemType $assemType;

    public AssemNameProvider(AssemType assemType) {
        super(0);
        this.$assemType = assemType;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("assem_");
        sb.append(ClassResolver.resolve(this.$assemType).getName());
        return StringBuilderCache.release(sb);
    }
}
