/*
 * Maps type strings to view factories and builds a view by finding the factory whose type equals
 * the view object's name. Six built-in factories are registered during construction, and some of
 * them receive this registry itself.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.model.CommonLogParams;
import com.ss.android.ugc.aweme.model.ViewObject;

import java.util.concurrent.ConcurrentHashMap;

public final class ElementFactoryRegistry {
    public final ConcurrentHashMap<String, ElementFactory3> factories = new ConcurrentHashMap<>();

    public ElementFactoryRegistry(SearchEventListener2 searchEventListener2) {
        addFactory(new LinearLayoutFactory(this));
        addFactory(new ViewElementFactory(this));
        addFactory(new ImageElementFactory());
        addFactory(new LeafElementFactory());
        addFactory(new StatelessElementFactory());
        addFactory(new ViewFlipperElementFactory(this, searchEventListener2));
    }

    public final void addFactory(ElementFactory3 elementFactory3) {
        // A later factory with the same type replaces the earlier one, and the concurrent map
        // allows registration from any thread.
        this.factories.put(elementFactory3.getType(), elementFactory3);
    }

    /**
     * Returns null for a null view object or for a name with no registered factory, so callers
     * must handle a missing view.
     */
    public final View createView(Context context, ViewObject viewObject, CommonLogParams commonLogParams, ViewEnvironment viewEnvironment) {
        if (viewObject == null) {
            return null;
        }
        ElementFactory3 elementFactory3 = (ElementFactory3) factories.get(viewObject.getName());
        if (elementFactory3 == null) {
            return null;
        }
        return elementFactory3.createView(context, viewObject, commonLogParams, viewEnvironment);
    }
}
