/*
 * Feature flag "private_account" that is on only when a flow context exists, it provides an
 * AbilityService, and that service reports itself active.
 */
package app.ui;

public final class PrivateAccountCondition extends FeatureFlag {
    public static final PrivateAccountCondition INSTANCE = new PrivateAccountCondition();

    @Override
    public final String getName() {
        return "private_account";
    }

    @Override
    public final boolean isEnabled() {
        NujCenter.INSTANCE.getClass();
        FlowContext context = NujCenter.getContext();
        // If either the context or the service lookup is null, the flag is off rather than
        // throwing.
        AbilityService abilityService = context != null ? context.getService(AbilityService.class) : null;
        return abilityService != null && abilityService.isActive();
    }
}
