/*
 * Six-argument function that forwards its untyped arguments to the layout preload service's
 * loadLayoutFiles, casting each to the service's parameter type.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadService;

public final class LayoutFilePreloadFunction extends LambdaBase implements SixArgFunction {
    public LayoutFilePreloadFunction() {
        super(6);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // The order is String, Context, LayoutInflater, a Number narrowed to int, ViewGroup, then
        // Boolean; a wrong type at any position throws ClassCastException.
        return ServiceManager.get().getService(ILayoutPreloadService.class).loadLayoutFiles((String) obj, (Context) obj2, (LayoutInflater) obj3, ((Number) obj4).intValue(), (ViewGroup) obj5, (Boolean) obj6);
    }
}
