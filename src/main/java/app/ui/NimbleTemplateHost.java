/*
 * Contract that a rendered template exposes to handlers and containers. It gives access to the
 * template context, the original and current template data, local and global state maps, the view
 * and the renderer. It also offers operations to resolve values and expressions, update state,
 * refresh, lay out and dispatch events.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;

import java.util.Map;

import kotlin.Pair;

public abstract interface NimbleTemplateHost {
    public abstract NimbleTemplateContext getTemplateContext();

    public abstract Map<String, Object> getLocalState();

    public abstract TemplateData getOriginalTemplateData();

    public abstract Map<String, Object> getGlobalState();

    /**
     * Turns a raw param entry into its concrete value. Event handlers call it before they coerce
     * the value to a type.
     */
    public abstract Object resolveValue(Object value);

    public abstract StarlightNodeWrapper getRenderer();

    public abstract void bindTemplateData(TemplateData templateData);

    public abstract NimbleItemData getItemData();

    public abstract void refresh();

    public abstract void updateState(Map state);

    public abstract String getTemplateKey();

    public abstract void setTemplateKey(String key);

    /**
     * Dispatches an event described by params, along with the item data it belongs to.
     */
    public abstract void handleEvent(Map<String, ? extends Object> params, NimbleItemData itemData);

    public abstract Map<String, Object> getProps();

    public abstract Pair computeBounds(float x, float y, int width, int height);

    public abstract Object getProp(String expression);

    public abstract void layout(int left, int top, int right, int bottom);

    public abstract String resolveString(String expression);

    public abstract void setObserver(TemplateObserver observer);

    public abstract Object evaluate(String expression, Map<String, ? extends Object> params);

    public abstract String getId();

    public abstract TemplateData getTemplateData();

    public abstract String getType();

    public abstract View getView();
}
