/*
 * Supplies AsyncStep with three parts built once in the constructor: InitChannelStep as main step,
 * ErrorMappingAction as the step turning an Exception into a BillingException, and
 * BillingException.UNKNOWN_ERROR as default error.
 */
package app.ui;

import kotlin.Unit;

/**
 * Engine whose main step initializes the IAP channel.
 */
public final class PaymentEngineImpl extends AsyncStep<Unit, Unit, BillingException> {
    public final BillingException defaultError;
    public final ErrorMappingAction errorStep;
    public final InitChannelStep initChannelStep;

    @Override
    public final Action10<Exception, BillingException> getErrorStep() {
        return this.errorStep;
    }

    @Override
    public final BillingException getDefaultError() {
        return this.defaultError;
    }

    @Override
    public final Action10<Unit, Unit> getMainStep() {
        return this.initChannelStep;
    }

    public PaymentEngineImpl(IapChannel iapChannel, ProductResultCallback productResultCallback, ConfigSource10 configSource10, ClientInfoProvider2 clientInfoProvider2) {
        // The channel, product callback and client info go only to the main step; the config
        // source goes only to the error step.
        this.initChannelStep = new InitChannelStep(iapChannel, productResultCallback, clientInfoProvider2);
        this.errorStep = new ErrorMappingAction(configSource10);
        this.defaultError = BillingException.UNKNOWN_ERROR;
    }
}
