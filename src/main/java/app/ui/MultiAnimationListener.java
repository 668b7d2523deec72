/*
 * Routes Android animation start, repeat and end events to one of six handler sets, picked by the
 * type given to the constructor, and types outside 0 to 5 do nothing. Every start and repeat
 * handler is empty, so all the work happens when an animation ends. Each end handler casts the
 * shared target to the class its type expects and acts on it. Depending on the type, it hides a
 * popup, tells the content view the card was shown or hidden, resets a tag view, reports a product
 * show, sets a card state from a flash-sale status, or posts a runnable to the activity's UI
 * thread.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

public class MultiAnimationListener implements Animation.AnimationListener {
    /**
     * Picks the handler set and cannot change after construction; values 0 to 5 act, and any other
     * value turns every callback into a no-op.
     */
    public final int type;
    /**
     * Types 0 and 1 cast this to LiveProductCardPresenter2, type 2 to ProductCardView2, type 3 to
     * MiniGameFragment, type 4 to LiveProductPopupCard and type 5 to PopupCardWidget; a target of
     * another class throws ClassCastException on the first end event.
     */
    public Object target;

    public MultiAnimationListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Each case returns straight after its handler, so at most one handler runs per event; the
     * other two callbacks below follow the same pattern.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (type) {
            case 0:
                handleAnimationEnd0((MultiAnimationListener) this, animation);
                return;
            case 1:
                handleAnimationEnd1((MultiAnimationListener) this, animation);
                return;
            case 2:
                handleAnimationEnd2((MultiAnimationListener) this, animation);
                return;
            case 3:
                handleAnimationEnd3((MultiAnimationListener) this, animation);
                return;
            case 4:
                handleAnimationEnd4((MultiAnimationListener) this, animation);
                return;
            case 5:
                handleAnimationEnd5((MultiAnimationListener) this, animation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (type) {
            case 0:
                handleAnimationRepeat0((MultiAnimationListener) this, animation);
                return;
            case 1:
                handleAnimationRepeat1((MultiAnimationListener) this, animation);
                return;
            case 2:
                handleAnimationRepeat2((MultiAnimationListener) this, animation);
                return;
            case 3:
                handleAnimationRepeat3((MultiAnimationListener) this, animation);
                return;
            case 4:
                handleAnimationRepeat4((MultiAnimationListener) this, animation);
                return;
            case 5:
                handleAnimationRepeat5((MultiAnimationListener) this, animation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (type) {
            case 0:
                handleAnimationStart0((MultiAnimationListener) this, animation);
                return;
            case 1:
                handleAnimationStart1((MultiAnimationListener) this, animation);
                return;
            case 2:
                handleAnimationStart2((MultiAnimationListener) this, animation);
                return;
            case 3:
                handleAnimationStart3((MultiAnimationListener) this, animation);
                return;
            case 4:
                handleAnimationStart4((MultiAnimationListener) this, animation);
                return;
            case 5:
                handleAnimationStart5((MultiAnimationListener) this, animation);
                return;
            default:
                return;
        }
    }

    /**
     * Order matters here: when FeatureToggle5 is on, the held popup is hidden first, then the
     * content view gets onShow, the delegate runs, and the card state is set last.
     */
    public static final void handleAnimationEnd0(MultiAnimationListener listener, Animation it) {
        FlashSaleAtmosphere flashSaleAtmosphere;
        Integer num;
        if (FeatureToggle5.isEnabled()) {
            PresenterHolder cardPopup = ((LiveProductCardPresenter2) listener.target).presenterHolder;
            if (cardPopup != null) {
                cardPopup.presenter.cardPopup.hide();
            }
        }
        View cardCallback = ((LiveProductCardPresenter2) listener.target).contentView;
        if (cardCallback instanceof PopupCardCallback3) {
            ((PopupCardCallback3) cardCallback).onShow();
        }
        // A null contentView skips the delegate; a non-null view that is not a BaseCardLayout
        // throws ClassCastException at this cast.
        CardContentDelegate delegate = (BaseCardLayout) ((LiveProductCardPresenter2) listener.target).contentView;
        if (delegate != null) {
            delegate.execute();
        }
        Logger16.log("trans to init data");
        UsPopupCardVO popupCardVo = ((LiveProductCardPresenter2) listener.target).popupCardVo;
        // A null or filtered popupCardVo leaves cardState as it was instead of resetting it to -1.
        if (popupCardVo != null && !CardFilter2.isFiltered(popupCardVo)) {
            BasePinCardPresenter presenter = (LiveProductCardPresenter2) listener.target;
            FlashSaleAtmosphereInfo flashSaleAtmosphereInfo = popupCardVo.getFlashSaleAtmosphereInfo();
            // Flash sale status 2 and 3 select card states 1 and 2; anything else resets to -1.
            if (flashSaleAtmosphereInfo != null && (flashSaleAtmosphere = flashSaleAtmosphereInfo.flashSaleAtmosphere) != null && (num = flashSaleAtmosphere.status) != null) {
                // Example: status 2 sets state 1 and returns before the -1 fallback; status 5, or
                // a null info, atmosphere or status, falls through to -1.
                if (num.intValue() == 2) {
                    presenter.cardState.setState(1);
                    return;
                } else if (num.intValue() == 3) {
                    presenter.cardState.setState(2);
                    return;
                }
            }
            presenter.cardState.setState(-1);
        }
    }

    /**
     * None of the six types does anything on start or repeat.
     */
    public static final void handleAnimationStart0(MultiAnimationListener listener, Animation it) {
    }

    public static final void handleAnimationRepeat0(MultiAnimationListener listener, Animation it) {
    }

    /**
     * Only notifies the view of the hide; a contentView that is null or is not a
     * PopupCardCallback3 makes this a no-op.
     */
    public static final void handleAnimationEnd1(MultiAnimationListener listener, Animation it) {
        View cardCallback = ((LiveProductCardPresenter2) listener.target).contentView;
        if (cardCallback instanceof PopupCardCallback3) {
            ((PopupCardCallback3) cardCallback).onHide();
        }
    }

    public static final void handleAnimationStart1(MultiAnimationListener listener, Animation it) {
    }

    public static final void handleAnimationRepeat1(MultiAnimationListener listener, Animation it) {
    }

    /**
     * Resets the tag view, sets dynamicCardState, then reports a product show. The state branches
     * use else instead of early returns, so the report step is reached whatever the status, and
     * also when popupCardVo is null.
     */
    public static final void handleAnimationEnd2(MultiAnimationListener listener, Animation it) {
        FlashSaleAtmosphere flashSaleAtmosphere;
        Integer num;
        // A null contentView skips the reset; a non-null view of another class throws
        // ClassCastException.
        ResettableCardView tagView4 = (TagView4) ((ProductCardView2) listener.target).contentView;
        if (tagView4 != null) {
            tagView4.reset();
        }
        ProductCardView2 cardView = (ProductCardView2) listener.target;
        PopupCardVO popupCardVo = cardView.popupCardVo;
        if (popupCardVo != null) {
            FlashSaleAtmosphereInfo flashSaleAtmosphereInfo = popupCardVo.getFlashSaleAtmosphereInfo();
            if (flashSaleAtmosphereInfo != null && (flashSaleAtmosphere = flashSaleAtmosphereInfo.flashSaleAtmosphere) != null && (num = flashSaleAtmosphere.status) != null) {
                if (num.intValue() == 2) {
                    cardView.dynamicCardState.setState(1);
                } else if (num.intValue() == 3) {
                    cardView.dynamicCardState.setState(2);
                } else {
                    cardView.dynamicCardState.setState(-1);
                }
            } else {
                // Here a missing info, atmosphere or status resets the state to -1, while a null
                // popupCardVo leaves the state untouched.
                cardView.dynamicCardState.setState(-1);
            }
        }
        CardCallback reporter = ((ProductCardView2) listener.target).cardCallback;
        if (reporter != null) {
            reporter.reportProductShow();
        }
    }

    public static final void handleAnimationStart2(MultiAnimationListener listener, Animation it) {
    }

    public static final void handleAnimationRepeat2(MultiAnimationListener listener, Animation it) {
    }

    /**
     * runOnUiThread runs the runnable at once when called on the UI thread and queues it
     * otherwise; a fragment with no current activity makes this a no-op.
     */
    public static final void handleAnimationEnd3(MultiAnimationListener listener, Animation it) {
        Activity activity = ((MiniGameFragment) listener.target).getCurrentActivity();
        if (activity != null) {
            activity.runOnUiThread(new HideKeyboardRunnable((MiniGameFragment) listener.target));
        }
    }

    public static final void handleAnimationStart3(MultiAnimationListener listener, Animation it) {
    }

    public static final void handleAnimationRepeat3(MultiAnimationListener listener, Animation it) {
    }

    /**
     * Unlike type 2, the product-show report comes first and depends on FeatureToggle5, and a
     * status of 2 or 3 returns early after setting the state.
     */
    public static final void handleAnimationEnd4(MultiAnimationListener listener, Animation it) {
        FlashSaleAtmosphere flashSaleAtmosphere;
        Integer num;
        if (FeatureToggle5.isEnabled()) {
            CardCallback reporter = ((LiveProductPopupCard) listener.target).cardCallback;
            if (reporter != null) {
                reporter.reportProductShow();
            }
        }
        ResettableCardView tagView4 = (TagView4) ((LiveProductPopupCard) listener.target).contentView;
        if (tagView4 != null) {
            tagView4.reset();
        }
        Logger16.log("trans to init data");
        LiveProductPopupCard card = (LiveProductPopupCard) listener.target;
        PopupCardVO popupCardVo = card.popupCardVo;
        if (popupCardVo != null) {
            FlashSaleAtmosphereInfo flashSaleAtmosphereInfo = popupCardVo.getFlashSaleAtmosphereInfo();
            if (flashSaleAtmosphereInfo != null && (flashSaleAtmosphere = flashSaleAtmosphereInfo.flashSaleAtmosphere) != null && (num = flashSaleAtmosphere.status) != null) {
                if (num.intValue() == 2) {
                    card.dynamicCardState.setState(1);
                    return;
                } else if (num.intValue() == 3) {
                    card.dynamicCardState.setState(2);
                    return;
                }
            }
            // Reached for any status other than 2 or 3, or when the info, atmosphere or status is
            // null; a null popupCardVo skips it.
            card.dynamicCardState.setState(-1);
        }
    }

    public static final void handleAnimationStart4(MultiAnimationListener listener, Animation it) {
    }

    public static final void handleAnimationRepeat4(MultiAnimationListener listener, Animation it) {
    }

    /**
     * Runs the delegate, then sets cardState, then hides the popup last; there are no early
     * returns, so the hide step runs whatever the status. In type 0 the hide comes first and
     * depends on FeatureToggle5.
     */
    public static final void handleAnimationEnd5(MultiAnimationListener listener, Animation it) {
        FlashSaleAtmosphere flashSaleAtmosphere;
        Integer num;
        CardContentDelegate delegate = (BaseCardLayout) ((PopupCardWidget) listener.target).contentView;
        if (delegate != null) {
            delegate.execute();
        }
        PopupCardWidget widget = (PopupCardWidget) listener.target;
        UsPopupCardVO popupCardVo = widget.popupCardVo;
        if (popupCardVo != null) {
            FlashSaleAtmosphereInfo flashSaleAtmosphereInfo = popupCardVo.getFlashSaleAtmosphereInfo();
            if (flashSaleAtmosphereInfo != null && (flashSaleAtmosphere = flashSaleAtmosphereInfo.flashSaleAtmosphere) != null && (num = flashSaleAtmosphere.status) != null) {
                if (num.intValue() == 2) {
                    widget.cardState.setState(1);
                } else if (num.intValue() == 3) {
                    widget.cardState.setState(2);
                } else {
                    widget.cardState.setState(-1);
                }
            } else {
                widget.cardState.setState(-1);
            }
        }
        // A non-null holder is followed through presenter and cardPopup with no further null
        // checks, so both must be set whenever the holder exists.
        PresenterHolder cardPopup = ((PopupCardWidget) listener.target).presenterHolder;
        if (cardPopup != null) {
            cardPopup.presenter.cardPopup.hide();
        }
    }

    public static final void handleAnimationStart5(MultiAnimationListener listener, Animation it) {
    }

    public static final void handleAnimationRepeat5(MultiAnimationListener listener, Animation it) {
    }
}
