/*
 * Exposes an element's key, view, template session and bind data to binders and animation helpers.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public interface BindableElement {
    public String getKey();
    public View getView();
    public TemplateSession getTemplate();
    public Map<String, Object> getBindData();
}
