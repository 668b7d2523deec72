/*
 * Supplies a lazily invoked factory that, when called, builds a GiftSubContractRepo wired to the
 * owning task's order repository.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContractRepoFactory extends LambdaBase implements Function0 {
    public final GiftSubscribeTask owner;

    public ContractRepoFactory(GiftSubscribeTask giftSubscribeTask) {
        super(0);
        this.owner = giftSubscribeTask;
    }

    @Override
    public final Object invoke() {
        // Each invocation creates a new repo, so the caller decides whether the result is cached.
        return new GiftSubContractRepo(owner.orderRepo);
    }
}
