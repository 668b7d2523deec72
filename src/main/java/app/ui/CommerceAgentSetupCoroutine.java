/*
 * Coroutine body that loads the commerce agent card protocols into the shared view model. It reads
 * the ICommerceAgentCardProtocol entries from the stored SearchTreeEntry and replaces the view
 * model's cardProtocols with them. It then empties the view model's instances. It returns Unit
 * without suspending, and create rebuilds it with the same two captured values.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.CommerceAgentCardContainerSharedVM;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.ICommerceAgentCardProtocol;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.CommerceAgentCardContainerSharedVM$setup$1", f = "CommerceAgentProtoclManager.kt", l = {}, m = "invokeSuspend")
public final class CommerceAgentSetupCoroutine extends SuspendLambda implements Function2 {
    public final SearchTreeEntry protocols;
    public final CommerceAgentCardContainerSharedVM sharedVm;

    public CommerceAgentSetupCoroutine(SearchTreeEntry searchTreeEntry, CommerceAgentCardContainerSharedVM commerceAgentCardContainerSharedVM, Continuation<? super CommerceAgentSetupCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.protocols = searchTreeEntry;
        this.sharedVm = commerceAgentCardContainerSharedVM;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CommerceAgentSetupCoroutine(this.protocols, this.sharedVm, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((CommerceAgentSetupCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceAgentCardContainerSharedVM@823.setup$1");
        IntrinsicsJVM.getCOROUTINE_SUSPENDED();
        ResultUtils.verify(obj);
        // Looks up the entries of the given protocol class under the stored tree entry. The result
        // may be null.
        List cardProtocols = CommerceAgentCardContainer.getCardProtocols(this.protocols, ICommerceAgentCardProtocol.class);
        // On null the existing cardProtocols are kept unchanged. Only a non-null list, even an
        // empty one, replaces them.
        if (cardProtocols != null) {
            CommerceAgentCardContainerSharedVM commerceAgentCardContainerSharedVM = this.sharedVm;
            // Clearing before addAll makes this a replacement, not an append. For example, two old
            // protocols followed by three found ones leave exactly three.
            commerceAgentCardContainerSharedVM.cardProtocols.clear();
            Boolean.valueOf(commerceAgentCardContainerSharedVM.cardProtocols.addAll(cardProtocols));
        }
        // This runs whether or not protocols were found, so the instances list is always emptied.
        this.sharedVm.instances.clear();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommerceAgentCardContainerSharedVM@823.setup$1");
        return unit;
    }
}
