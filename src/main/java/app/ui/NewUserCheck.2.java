/*
 * Decides whether the user counts as new: a true answer from the strategy API wins, otherwise bit
 * 1 of fresco_total_opt decides, so a stored 3 gives true and 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewUserCheck extends LambdaBase implements Function0{
    @Override
    public final Object invoke() {
        boolean newUser;
        if (StrategyApiHolder.getStrategyApi().isNewUser()) {
            newUser = StrategyApiHolder.getStrategyApi().isNewUser();
        } else {
            int totalOpt = ((Number) FrescoTotalOptHolder.frescoTotalOptLazy.getValue()).intValue();
            NewUserBitHolder.instance.getClass();
            int bit = NewUserBitHolder.newUserBit;
            newUser = (totalOpt & bit) == bit;
        }
        return newUser;
    }

    public NewUserCheck() {
        super(0);
    }
}
