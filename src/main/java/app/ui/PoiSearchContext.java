/*
 * Holder that groups a Context, a LifecycleOwner and a PoiExtraInfo so they travel as one value;
 * each final field is set once in the constructor.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

// PoiSearchContext: holds context, owner, extra info
public final class PoiSearchContext {
    public final Context context;
    public final LifecycleOwner owner;
    public final PoiExtraInfo extraInfo;

    public PoiSearchContext(Context context, LifecycleOwner owner, PoiExtraInfo extraInfo) {
        this.context = context;
        this.owner = owner;
        this.extraInfo = extraInfo;
    }
}
