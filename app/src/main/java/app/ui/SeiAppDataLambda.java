/*
 * A one-argument Kotlin function that hands a layout JSON string to AdjustHost.handleSei together
 * with the two SeiAppData values captured at construction, and returns whatever handleSei returns.
 */
package app.ui;

import com.bytedance.android.livesdk.sei.SeiAppData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeiAppDataLambda extends Lambda implements Function1 {
    public final SeiAppData seiAppData;
    public final AdjustHost manager;
    public final SeiAppData secondSeiAppData;

    public SeiAppDataLambda(AdjustHost host, SeiAppData oldData, SeiAppData newData) {
        super(1);
        this.manager = host;
        this.seiAppData = oldData;
        this.secondSeiAppData = newData;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast without a check, so a non-String input throws ClassCastException
        // before handleSei is reached.
        String layoutJson = (String) o;
        return this.manager.handleSei(layoutJson, this.seiAppData, this.secondSeiAppData);
    }
}
