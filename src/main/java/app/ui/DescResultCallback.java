/*
 * Receives the EllipsisState from an ellipsize-and-measure pass, logs it with the translation flag
 * and the item's aid, and stores it on the owner's VideoDescVM. The forTrans flag fixed at
 * construction decides whether the state goes into transState or descState.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DescResultCallback extends LambdaBase implements Function1 {
    public final Aweme aweme;
    public final boolean forTrans;
    public final VideoDescView owner;
    public DescResultCallback(boolean z, Aweme aweme, VideoDescView videoDescView) {
        super(1);
        this.forTrans = z;
        this.aweme = aweme;
        this.owner = videoDescView;
    }

    @Override
    public final Object invoke(Object obj) {
        EllipsisState state = (EllipsisState) obj;
        StringBuilder builder = StringBuilderUtils.newBuilder().append("tryEllipsizeAndCalculateIncrementalInfo onResult ").append(state).append(", forTrans: ").append(this.forTrans).append(" aid: ");
        Aweme aweme = this.aweme;
        // With a null aweme, the literal text "null" is logged in place of the aid, rather than
        // failing.
        StringBuilderUtils.build(builder.append(aweme != null ? aweme.getAid() : null));

        VideoDescVM vm = this.owner.vm;
        // Only one of the two fields is written per call, so the other keeps its previous state.
        if (this.forTrans) {
            vm.transState = state;
        } else {
            vm.descState = state;
        }
        return Unit.INSTANCE;
    }
}
