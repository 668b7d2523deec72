/*
 * Opens a secondary view pushed over a MixSparkCard; SparkCardBridge.openSecondSparkView runs it
 * on the main thread. It builds a page URI from the scheme, creates a MixSparkView and maps its
 * container id back to the card in CardCache. It then wraps the view in a SparkContainerView2 with
 * the card's background and slides it in from the right over the card's container. The new
 * container is appended to the card's secondSparkViews deque.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixCardBgModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSecondSparkViewAction extends LambdaBase implements Function0<Unit> {
    public final String cardId;
    public final String scheme;

    public OpenSecondSparkViewAction(String str, String str2) {
        super(0);
        this.cardId = str;
        this.scheme = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        MixPageCard card = CardCache.findCard(this.cardId);
        if (card instanceof MixSparkCard) {
            MixSparkCard mixSparkCard = (MixSparkCard) card;
            if (mixSparkCard != null) {
                String str = this.scheme;
                // An empty scheme is only logged, and no view is created.
                if (str.length() == 0) {
                    Logger.error("MixSparkCard", "openSecondSparkView error, scheme is empty");
                } else {
                    PageParams pageParams = PinCardUriBuilderHolder.build(str);
                    // The page is flagged as hosted inside a mix card before its URI is built.
                    pageParams.addParam("is_powered_by_mix_lynx_card", "1");
                    MixSparkView sparkView = MixSparkViewFactory.create(mixSparkCard.context, mixSparkCard, pageParams.buildUri().toString(), null, true, new SecondSparkViewCallback(mixSparkCard));
                    String containerId = sparkView.getContainerId();
                    // The new view's container id is mapped to this same card through a weak
                    // reference, so the map entry does not keep the card alive.
                    if (containerId != null && containerId.length() != 0) {
                        ((ConcurrentHashMap) CardCache.cardRefs.getValue()).put(containerId, new WeakReference<>(mixSparkCard));
                    }
                    SparkContainerView2 containerView = new SparkContainerView2(mixSparkCard.context);
                    containerView.setSparkView$livegame_impl_release(sparkView);
                    MixCardBgModel mixCardBgModel = (MixCardBgModel) mixSparkCard.schemaLazy.getValue();
                    if (mixCardBgModel != null) {
                        containerView.setBackground$livegame_impl_release(mixCardBgModel);
                    }
                    SingleChildFrameLayout value = (SingleChildFrameLayout) mixSparkCard.container.getValue();
                    // The animator starts with placeholder values; the real start offset is filled
                    // in once the container width is known.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(containerView, View.TRANSLATION_X, 0.0f, 0.0f);
                    ofFloat.setDuration(250L);
                    ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                    ofFloat.addListener(new AddViewOnStartListener(value, containerView));
                    ofFloat.addListener(new SparkExitListener(containerView));
                    // Once the container has a width, the view slides from that offset to 0 over
                    // 250 ms, for example from 1080 to 0 in a 1080-pixel container. Before layout
                    // the width is 0, so the animator and container are handed to a task posted to
                    // the container.
                    if (value.getWidth() > 0) {
                        ofFloat.setFloatValues(value.getWidth(), 0.0f);
                        ViewUtils.startAnimator(ofFloat);
                    } else {
                        HandlerHook.viewPost(value, new SparkPushViewAnimationTask(ofFloat, value));
                    }
                    // The view is queued at once, even while its animation is still pending.
                    mixSparkCard.getSecondSparkViews().addLast(containerView);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
