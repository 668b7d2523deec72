/*
 * Packages a video legality check as a no-argument function: the constructor captures the path,
 * the image allowance, the duration bounds and the two callbacks, and each invoke builds a fresh
 * VideoLegalChecker from the context, runs isVideoLengthOrTypeSupportedAndShowErrToast with them
 * and returns Unit.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._0mlQ;

public final class FeatureCheckTask extends _0mlQ implements Function0 {
    public final Context context;
    public final String path;
    public final boolean allowImage;
    public final int minDuration;
    public final int maxDuration;
    public final Function2<String, Long, Unit> onValid;
    public final FourArgCallback<String, Long, Integer, String, Unit> onError;

    public FeatureCheckTask(Context context, String path, boolean allowImage, int minDuration, int maxDuration, Function2<? super String, ? super Long, Unit> onValid, FourArgCallback<? super String, ? super Long, ? super Integer, ? super String, Unit> onError) {
        super(0);
        this.context = context;
        this.path = path;
        this.allowImage = allowImage;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        // The wildcard callback types are cast to exact ones for storage; the callbacks are only
        // passed on and never called in this class.
        this.onValid = (Function2<String, Long, Unit>) onValid;
        this.onError = (FourArgCallback<String, Long, Integer, String, Unit>) onError;
    }

    @Override
    public final Object invoke() {
        new VideoLegalChecker(this.context).isVideoLengthOrTypeSupportedAndShowErrToast(this.path, this.allowImage, this.minDuration, this.maxDuration, this.onValid, this.onError);
        return Unit.INSTANCE;
    }
}
