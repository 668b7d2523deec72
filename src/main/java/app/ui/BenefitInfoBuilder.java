/*
 * Builder type named in the generics of BenefitInfo2; build returns a fresh BenefitInfo2 from its
 * no-arg constructor.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BenefitInfoBuilder extends Message.Builder<BenefitInfo2, BenefitInfoBuilder> {

    public BenefitInfoBuilder() {
    }

    @Override
    public BenefitInfo2 build() {
        return new BenefitInfo2();
    }
}
