/*
 * Registers a groupable element under one fixed resource id and attaches an
 * ExtendedScreenFirstRowObserver to it at construction.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChatGroupElement extends GroupableElementSpecImpl {
    public ChatGroupElement() {
        super(R.id.mc2);
        addSceneObserver(new ExtendedScreenFirstRowObserver());
    }
}
