/*
 * Callback that sorts one place-order button description into shared state according to its layout
 * type. A SINGLE entry only sets the main button state. DOUBLE_LEFT and DOUBLE_RIGHT entries each
 * append a styled PlaceOrderButtonVo to the shared list and set the flag that marks a double
 * layout. It writes into holders and a list it does not own, so calling it once per button fills
 * them in call order. It returns Unit and keeps no state of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlaceOrderButtonInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderButtonClickHandler extends LambdaBase implements Function2 {

    public final ValueBox<PlaceOrderButtonState> buttonStateHolder;
    public final OrderSubmitActionPresenter presenter;
    public final BooleanHolder hasDoubleLeft;
    /**
     * This list must be mutable. Each double-layout call appends to it and nothing in this class
     * clears it, so repeated calls add duplicates.
     */
    public final List<PlaceOrderButtonVo> addObjects;
    public final int buttonType;
    public final ValueBox<Integer> textColorHolder;
    public final ValueBox<Float> textSizeHolder;
    public final ValueBox<Integer> textStyleHolder;
    public final ValueBox<Integer> buttonTypeHolder;
    public final ValueBox<Integer> textContentHolder;

    public OrderButtonClickHandler(ValueBox<PlaceOrderButtonState> buttonStateHolder,
                                    OrderSubmitActionPresenter presenter,
                                    OrderSubmitAssemViewModel viewModel,
                                    BooleanHolder hasDoubleLeft,
                                    List<PlaceOrderButtonVo> addObjects,
                                    int buttonType,
                                    ValueBox<Integer> textColorHolder,
                                    ValueBox<Float> textSizeHolder,
                                    ValueBox<Integer> textStyleHolder,
                                    ValueBox<Integer> buttonTypeHolder,
                                    ValueBox<Integer> textContentHolder) {
        super(2);
        this.buttonStateHolder = buttonStateHolder;
        this.presenter = presenter;
        this.hasDoubleLeft = hasDoubleLeft;
        this.addObjects = addObjects;
        this.buttonType = buttonType;
        this.textColorHolder = textColorHolder;
        this.textSizeHolder = textSizeHolder;
        this.textStyleHolder = textStyleHolder;
        this.buttonTypeHolder = buttonTypeHolder;
        this.textContentHolder = textContentHolder;
    }

    @Override
    public Object invoke(Object itemType, Object buttonInfo) {
        ButtonLayoutType layoutType = (ButtonLayoutType) itemType;
        PlaceOrderButtonInfo dto = (PlaceOrderButtonInfo) buttonInfo;

        // A null layout type throws NullPointerException at the switch. Any enum constant outside
        // the three cases throws NoWhenBranchException.
        switch (layoutType) {
            case SINGLE:
                buttonStateHolder.element = OrderSubmitActionPresenter.toButtonState(dto);
                // A SINGLE entry resets the flag. A SINGLE call after a double one therefore turns
                // the flag back off, while the appended entries stay in the list.
                hasDoubleLeft.element = false;
                break;

            case DOUBLE_LEFT: {
                PlaceOrderButtonState buttonState = OrderSubmitActionPresenter.toButtonState(dto);
                List<PlaceOrderButtonVo> list = addObjects;
                ButtonEnabledState enabledState = new ButtonEnabledState(true, 2);
                ValueBox<Integer> colorBox = textColorHolder;
                Integer colorValue = colorBox.element;
                // When the holder has no color, the attribute R.attr.zg is used instead.
                if (colorValue == null) {
                    colorValue = Integer.valueOf(R.attr.zg);
                }
                // Unlike the right-hand entry, this one passes null in the third style slot and
                // carries the text style holder's value in the sixth.
                FeedItemState itemState = new FeedItemState(3, Integer.valueOf(buttonType), null, colorValue, textSizeHolder.element, textStyleHolder.element, 2);
                ButtonLayoutType newType = ButtonLayoutType.DOUBLE_LEFT;
                list.add(new PlaceOrderButtonVo(enabledState, itemState, buttonState, true, null, false, newType, null, 304));
                hasDoubleLeft.element = true;
                break;
            }

            case DOUBLE_RIGHT: {
                PlaceOrderButtonState buttonState = OrderSubmitActionPresenter.toButtonState(dto);
                List<PlaceOrderButtonVo> list = addObjects;
                ButtonEnabledState enabledState = new ButtonEnabledState(true, 2);
                // The right-hand entry takes its third and fourth style values from
                // buttonTypeHolder and textContentHolder, with no color fallback.
                FeedItemState itemState = new FeedItemState(3,
                        Integer.valueOf(buttonType),
                        buttonTypeHolder.element,
                        textContentHolder.element,
                        textSizeHolder.element,
                        null,
                        66);
                ButtonLayoutType newType = ButtonLayoutType.DOUBLE_RIGHT;
                list.add(new PlaceOrderButtonVo(enabledState, itemState, buttonState, true, null, false, newType, null, 304));
                // Both double sides set the flag, so either side alone is enough to mark a double
                // layout.
                hasDoubleLeft.element = true;
                break;
            }

            default:
                throw new NoWhenBranchException();
        }

        return Unit.INSTANCE;
    }
}
