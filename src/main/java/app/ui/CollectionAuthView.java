/*
 * Settings row view holding a viewer-permission switch and a description text. Both children are
 * found lazily and cached in public fields; calling a setter replaces the cached view, so later
 * getters return it without searching the layout.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CollectionAuthView extends FrameLayout {
    public CheckableView viewerAuthSwitch;
    public TuxTextView profileView;

    /**
     * If findViewById returns null, null is cached, so the lookup runs again on the next call.
     */
    public final TuxTextView getProfileFromXml() {
        TuxTextView view = this.profileView;
        if (view != null) {
            return view;
        }
        view = (TuxTextView) this.findViewById(R.id.rb4);
        this.profileView = view;
        return view;
    }

    public final CheckableView getViewerAuthSwitchFromXml() {
        CheckableView view = this.viewerAuthSwitch;
        if (view != null) {
            return view;
        }
        view = (CheckableView) this.findViewById(R.id.viewer_auth_switch);
        this.viewerAuthSwitch = view;
        return view;
    }

    public CollectionAuthView(Context context) {
        super(context, null, 0);
        FrameLayout.inflate(context, R.layout.eo7, this);
        // The switch starts checked each time the view is built, so callers must uncheck it if
        // they need the opposite state.
        this.getViewerAuthSwitchFromXml().setChecked(true);
    }

    public final void setProfileFromXml(TuxTextView view) {
        this.profileView = view;
    }

    /**
     * The text goes to the profile text view, which is looked up if it has not been cached yet.
     */
    public final void setSwitchDescription(String description) {
        getProfileFromXml().setText(description);
    }

    public final void setViewerAuthSwitchFromXml(CheckableView view) {
        this.viewerAuthSwitch = view;
    }
}
