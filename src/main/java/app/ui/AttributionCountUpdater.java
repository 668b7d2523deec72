/*
 * A no-argument function that adds one to ConsumeTimeController.consumeCount when the current
 * aweme's id differs from lastAweme's id; a null lastAweme counts as a null id.
 */
package app.ui;

import X._0mlQ;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttributionCountUpdater extends _0mlQ implements Function0 {
    public AttributionCountUpdater() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Aweme currentAweme = CurrentAwemeUtils.getCurrentAweme();
        ConsumeTimeController.INSTANCE.getClass();
        // Nothing is counted when no current aweme is found, and lastAweme is not updated here.
        if (currentAweme != null) {
            Aweme lastAweme = ConsumeTimeController.lastAweme;
            if (!TextUtils.equals(currentAweme.getAid(), lastAweme != null ? lastAweme.getAid() : null)) {
                ConsumeTimeController.consumeCount++;
            }
        }
        return Unit.INSTANCE;
    }
}
