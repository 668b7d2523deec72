/*
 * Two-argument callback that resets the view model's description truncation state once a non-null
 * second argument arrives. It clears the truncate index, the description text and the highlight,
 * recomputes the text extras from the item's description, and marks hashtags as ready. Unless
 * forceRefresh is set, it then starts translation for eligible photo-mode posts or rebinds the
 * item to the presenter.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HashTagTruncationUpdater extends LambdaBase implements Function2 {
    public final VideoDescPresenter descDelegate;
    public final boolean forceRefresh;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is ignored, and a null second argument makes the call a no-op.
        if (p2 != null) {
            VideoDescVM vm = descDelegate.viewModel;
            vm.truncateIndex = 0;
            // A missing item, post or description leaves desc as the empty string, so the extras
            // are filtered against empty text.
            String desc = "";
            vm.descText = "";
            VideoItemParams params = (VideoItemParams) vm.getItem();
            if (params != null) {
                Aweme aweme = params.getAweme();
                if (aweme != null) {
                    String awemeDesc = aweme.getDesc();
                    if (awemeDesc != null) {
                        desc = awemeDesc;
                    }
                }
            }
            VideoItemParams params2 = (VideoItemParams) vm.getItem();
            // textExtra stays null when the item or post is absent.
            List<TextExtraStruct> textExtra = null;
            if (params2 != null) {
                Aweme aweme2 = params2.getAweme();
                if (aweme2 != null) {
                    textExtra = aweme2.getTextExtra();
                }
            }
            vm.textExtras = TextExtraUtils.removeTextExtras(desc, textExtra);
            vm.descHighlight = null;
            vm.hashTagReady = true;
            // With forceRefresh set, the state is reset but neither a bind nor a translation is
            // started.
            if (!forceRefresh) {
                DescLogger logger = HashTagTruncateHandler.logger;
                VideoItemParams params3 = (VideoItemParams) descDelegate.viewModel.getItem();
                Aweme aweme3;
                // Photo-mode, non-ad posts without a hashtag-truncated description go to
                // startTranslation when the config flag is on. Everything else, including a
                // missing item, goes to bindAweme, possibly with null.
                if (params3 != null && (aweme3 = params3.getAweme()) != null
                        && AwemeBizExtKt.getDescWithHashTagTruncation(aweme3) == null && AwemeExtKt.isPhotoMode(aweme3)
                        && !aweme3.isAd() && PhotoDescTruncationConfig.enabled) {
                    VideoDescPresenter descDelegate2 = this.descDelegate;
                    VideoItemParams params5 = (VideoItemParams) descDelegate2.viewModel.getItem();
                    descDelegate2.startTranslation(params5 != null ? params5.getAweme() : null);
                } else {
                    VideoDescPresenter descDelegate = this.descDelegate;
                    VideoItemParams params4 = (VideoItemParams) descDelegate.viewModel.getItem();
                    descDelegate.bindAweme(params4 != null ? params4.getAweme() : null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public HashTagTruncationUpdater(VideoDescPresenter presenter, boolean forceRefresh) {
        super(2);
        descDelegate = presenter;
        this.forceRefresh = forceRefresh;
    }
}
