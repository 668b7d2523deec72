/*
 * Continuation object for MixJSBAbility.updateContentListItem. When resumed, it stores the
 * incoming result in payload and calls updateContentListItem again with itself, between trace
 * begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.capability.MixJSBAbility;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.capability.MixJSBAbility", f = "MixJSBAbility.kt", l = {268, 276}, m = "updateContentListItem")
public final class JsbUpdateContentItemContinuation extends SuspendContinuationImpl {
    public Object payload;
    public int label;
    public final MixJSBAbility ability;

    public JsbUpdateContentItemContinuation(MixJSBAbility mixJSBAbility, Continuation<? super JsbUpdateContentItemContinuation> continuation) {
        super(continuation);
        this.ability = mixJSBAbility;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixJSBAbility@c493.updateContentListItem$1");
        this.payload = obj;
        // Sets the top bit of label and keeps its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, and whatever the call returns is passed back unchanged.
        Object objUpdateContentListItem = this.ability.updateContentListItem(null, this);
        TraceLogger.end("MixJSBAbility@c493.updateContentListItem$1");
        return objUpdateContentListItem;
    }
}
