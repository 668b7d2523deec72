/*
 * Queues inline JSON as the player's content. When applied, it then calls the view's LJJJ and
 * LJJIZ with the literal "json" rather than with the data itself.
 */
package app.ui;

import com.zenlafen.animax.AnimaXPlayer;
import com.zenlafen.animax.UIAnimaX;

/**
 * 数据源 - JSON 字符串
 */
public final class JsonDataApplier implements PlayerAction4 {

    public final UIAnimaX view;
    public final String json;

    public JsonDataApplier(UIAnimaX view, String json) {
        this.view = view;
        this.json = json;
    }

    @Override
    public void applyTo(AnimaXPlayer player) {
        player.setJson(json);
        view.LJJJ("json");
        view.LJJIZ("json");
    }
}
