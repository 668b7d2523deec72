/*
 * Base type holding a fixed inline click event name and a list of value delegates.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public abstract class InlineClickEventBase {
    public final String clickEventName = "tikbot_inline_click";
    public final List<MutableValueDelegate<?>> delegates = new ArrayList<>();
}
