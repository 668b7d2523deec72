/*
 * State reducer that returns a copy of PublicGroupCreationState in which three fields are replaced
 * by one-shot Boolean values built from the constructor flags.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CreateBBHeaderPolicy extends LambdaBase implements Function1<PublicGroupCreationState, PublicGroupCreationState> {

    public final boolean visibleFlag;
    public final boolean extraFlag;
    public final boolean enableFlag;

    public CreateBBHeaderPolicy(boolean z, boolean z2, boolean z3) {
        super(1);
        this.enableFlag = z;
        this.visibleFlag = z2;
        this.extraFlag = z3;
    }

    @Override
    public final PublicGroupCreationState invoke(PublicGroupCreationState uyn) {
        // The mask 15861 has bits 1, 3 and 9 clear, which are the positions of the three OneShot
        // arguments. The set bits keep the original values in place of the null, false and 0
        // placeholders.
        return PublicGroupCreationState.copy(uyn, null, new OneShot(Boolean.valueOf(this.enableFlag)), null, new OneShot(Boolean.valueOf(this.extraFlag)), null, false, 0, null, null, new OneShot(Boolean.valueOf(this.visibleFlag)), false, 15861);
    }
}
