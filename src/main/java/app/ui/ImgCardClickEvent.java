/*
 * A slash action event named img_card_click. It passes the string to its parent and keeps the
 * caller's own parameter map rather than a copy, so later changes to that map show through params.
 */
package app.ui;

import java.util.Map;

public final class ImgCardClickEvent extends SlashActionEvent {
    public final Map<String, Object> params;

    public ImgCardClickEvent(String str, Map<String, ? extends Object> map) {
        super(str);
        this.params = (Map<String, Object>) map;
    }

    @Override
    public final String getEventName() {
        return "img_card_click";
    }
}
