/*
 * Looks up the child with id R.id.d1u in the receiver's container on every invoke; findViewById
 * returns null when no such child exists.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class CaptionFooterViewLookup extends LambdaBase implements Function0 {

    public final CaptionDisplayView receiver;

    public CaptionFooterViewLookup(final CaptionDisplayView receiver) {
        super(0);
        this.receiver = receiver;
    }

    @Override
    public final java.lang.Object invoke() {
        return this.receiver.container.findViewById(R.id.d1u);
    }
}
