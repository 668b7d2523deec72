/*
 * Callback that reads a post from a one-shot event and routes it. Photo-mode, non-ad posts without
 * a hashtag-truncated description start translation when the truncation config is enabled; all
 * other posts are bound directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoModeTruncationHandler extends LambdaBase implements Function2 {
    public final VideoDescPresenter descDelegate;

    @Override
    public final Object invoke(Object unused, Object p2) {
        OneShot event = (OneShot) p2;
        // A null event or a null post value does nothing.
        if (event != null) {
            Aweme aweme = (Aweme) event.value;
            if (aweme != null) {
                final VideoDescPresenter delegate = descDelegate;
                DescLogger logger = HashTagTruncateHandler.logger;
                if (AwemeBizExtKt.getDescWithHashTagTruncation(aweme) == null && AwemeExtKt.isPhotoMode(aweme)
                        && !aweme.isAd() && PhotoDescTruncationConfig.enabled) {
                    delegate.startTranslation(aweme);
                } else {
                    delegate.bindAweme(aweme);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PhotoModeTruncationHandler(VideoDescPresenter presenter) {
        super(2);
        descDelegate = presenter;
    }
}
