/*
 * Declares the ec_popup bridge method: its registered name, its private access level and its two
 * parameters, element_name and tips_msg. The handle step is left to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * 元素提示方法
 *
 * 基于元素名称和提示文案展示气泡 Tooltip。
 */
public abstract class ElementPopupBase extends BaseBridgeMethod6<ElementPopupParams, ElementPopupResult> {

    public static final Map<String, Object> DEFAULT_PARAMS = MapFactory.of(new Pair<>("TicketID", "33728"));

    /**
     * getName returns this same string, so the annotation name and the field value must stay in
     * step.
     */
    @BridgeMethod(params = {"element_name", "tips_msg"}, name = "ec_popup")
    public final String name = "ec_popup";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
