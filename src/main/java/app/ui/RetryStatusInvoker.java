/*
 * Retry action for a VideoFeedCard. It asks the card to refresh its videos with a null argument,
 * then posts HideRetryStatusTask on the fade container so that container is hidden afterwards; it
 * returns Unit.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryStatusInvoker extends LambdaBase implements Function0 {

    public final VideoFeedCard card;

    public RetryStatusInvoker(VideoFeedCard videoFeedCard) {
        super(0);
        this.card = videoFeedCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        VideoFeedCard videoFeedCard = card;
        videoFeedCard.refreshVideos(null);
        ViewGroup viewGroup = card.fadeContainer;
        // When fadeContainer is null, the refresh still happens but nothing is hidden.
        if (viewGroup != null) {
            ViewJsonUtils.postOnView(viewGroup, new HideRetryStatusTask(card));
        }
        return Unit.INSTANCE;
    }
}
