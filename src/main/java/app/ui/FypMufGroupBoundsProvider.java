/*
 * Returns the mufGroupUpperBounds array of the FYP section from the config getConfig currently
 * resolves.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypMufGroupBoundsProvider extends LambdaBase<int[]> implements Function0<int[]> {
    public FypMufGroupBoundsProvider() {
        super(0);
    }

    @Override
    public final int[] invoke() {
        return BigCardConfigHolder.getConfig().fypConfig.mufGroupUpperBounds;
    }
}
