package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Inflates layouts, ahead of time where asked: a preloaded layout's view is kept until the next
 * inflate of that layout, which hands it out when it has no parent; one with a parent lets it go
 * and inflates anew, so the root takes its layout params from the file. Layouts named for
 * preinflating are preloaded with the next context that an inflate brings.
 */
public final class ViewInflater {
    private static final Map<Integer, View> preloaded = new HashMap<>();
    private static final Set<String> pendingNames = new LinkedHashSet<>();

    public static synchronized void preload(Context context, int layoutId) {
        if (!preloaded.containsKey(layoutId)) {
            preloaded.put(layoutId, LayoutInflater.from(context).inflate(layoutId, null, false));
        }
    }

    public static synchronized void preinflate(List<String> layoutNames) {
        pendingNames.addAll(layoutNames);
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attachToRoot, int flags) {
        View view;
        synchronized (ViewInflater.class) {
            for (String name : pendingNames) {
                int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
                if (id != 0) {
                    preload(context, id);
                }
            }
            pendingNames.clear();
            view = preloaded.remove(layoutId);
        }
        if (view == null || parent != null) {
            return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
        }
        return view;
    }

    public static View inflateView(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return inflate(context, layoutId, parent, attachToRoot, -1);
    }
}
