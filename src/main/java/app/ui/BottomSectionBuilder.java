/*
 * State transformer that replaces the bottom bar's place-order button in an OspBottomState.
 * Styling, visibility and button state come from shared mutable holders that are read when invoke
 * runs, not when the builder is made, so values written to those holders in between are picked up.
 * The disabled flag comes from the presenter's view model. The extra-button list is attached only
 * when its holder is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BottomSectionBuilder extends LambdaBase implements Function1 {

    public final BooleanHolder showButtonHolder;
    public final int buttonType;
    public final ValueBox<Integer> textColorHolder;
    public final ValueBox<Integer> textTypeHolder;
    public final ValueBox<Float> textSizeHolder;
    public final ValueBox<PlaceOrderButtonState> buttonStateHolder;
    public final OrderSubmitActionPresenter presenter;
    /**
     * When this holder is false, the extra button list is dropped and null is passed instead.
     */
    public final BooleanHolder hasExtraButton;
    public final List<PlaceOrderButtonVo> extraButtons;

    public BottomSectionBuilder(BooleanHolder showButtonHolder,
                                 int buttonType,
                                 ValueBox<Integer> textColorHolder,
                                 ValueBox<Integer> textTypeHolder,
                                 ValueBox<Float> textSizeHolder,
                                 ValueBox<PlaceOrderButtonState> buttonStateHolder,
                                 OrderSubmitActionPresenter presenter,
                                 BooleanHolder hasExtraButton,
                                 List<PlaceOrderButtonVo> extraButtons) {
        super(1);
        this.showButtonHolder = showButtonHolder;
        this.buttonType = buttonType;
        this.textColorHolder = textColorHolder;
        this.textTypeHolder = textTypeHolder;
        this.textSizeHolder = textSizeHolder;
        this.buttonStateHolder = buttonStateHolder;
        this.presenter = presenter;
        this.hasExtraButton = hasExtraButton;
        this.extraButtons = extraButtons;
    }

    @Override
    public Object invoke(Object state) {
        OspBottomState bottomState = (OspBottomState) state;
        // The enabled and disabled arguments are opposites read from the same disabled flag, and
        // the layout is always SINGLE.
        PlaceOrderButtonVo button = new PlaceOrderButtonVo(
                new ButtonEnabledState(showButtonHolder.element, 2),
                new FeedItemState(3,
                        Integer.valueOf(buttonType),
                        textColorHolder.element,
                        textTypeHolder.element,
                        textSizeHolder.element,
                        null,
                        66),
                buttonStateHolder.element,
                !((OspBottomViewModel) presenter.getViewModel()).disabled,
                null,
                ((OspBottomViewModel) presenter.getViewModel()).disabled,
                ButtonLayoutType.SINGLE,
                hasExtraButton.element ? extraButtons : null,
                48);
        // Only the fourth argument after the state is non-null, so the new button is the only
        // value supplied to the copy.
        return OspBottomState.copy$default(bottomState, null, null, null, button,
                null, null, null, null, null, null, 1015);
    }
}
