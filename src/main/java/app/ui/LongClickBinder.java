/*
 * Runs one fixed action through the holder's template session when the view is long-pressed,
 * passing the pressed view, the holder's bind data and null params.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public final class LongClickBinder implements View.OnLongClickListener {
    public final BindableElement holder;
    public final Action9 action;

    public LongClickBinder(BindableElement holder, Action9 action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final boolean onLongClick(View view) {
        TemplateSession template = this.holder.getTemplate();
        Action9 action = this.action;
        Map<String, Object> bindData = this.holder.getBindData();
        template.executeAction(action, view, bindData, null);
        // Returning true tells Android the long press was consumed, so it is not also handled as a
        // click.
        return true;
    }
}
