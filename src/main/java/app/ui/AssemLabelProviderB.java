/*
 * Returns a label made of "assem_" followed by the name of the class that ClassResolver resolves
 * for the captured assemType. The label is rebuilt on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemLabelProviderB extends Lambda implements Function0 {
    public final AssemType assemType;

    public AssemLabelProviderB(AssemType assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return WeExperienceTrackKt.finish(WeExperienceTrackKt.newBuilder().append("assem_").append(ClassResolver.resolve(this.assemType).getName()));
    }
}
