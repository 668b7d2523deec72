/*
 * Zero-argument function that reports the play button's alpha, read through the cell clean
 * component's getPlayButtonAbility$delegate.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.clean.CellCleanComponent;
import com.ss.android.ugc.feed.platform.panel.playbutton.IPlayButtonAbility;

import kotlin.jvm.functions.Function0;

public final class PlayButtonAlphaSupplier extends LambdaBase implements Function0<Float> {
    public final CellCleanComponent this$0;

    public PlayButtonAlphaSupplier(CellCleanComponent cellCleanComponent) {
        super(0);
        this.this$0 = cellCleanComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Float invoke() {
        IPlayButtonAbility iPlayButtonAbility = (IPlayButtonAbility) this.this$0.getPlayButtonAbility$delegate.getValue();
        // Without a play button ability the alpha is 1.0f, which is fully opaque; the delegate
        // value is read and cast on every call.
        return Float.valueOf(iPlayButtonAbility != null ? iPlayButtonAbility.getAlpha() : 1.0f);
    }
}
