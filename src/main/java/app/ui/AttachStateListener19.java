/*
 * Forwards a view's attach-to-window to a Lynx view held by a TakoLynxAssem, and the kind chosen
 * at construction picks which event is sent. Kind 0 dispatches cardShow and kind 1 dispatches
 * resetState, each with an empty JSON object and only when the assem's lynxKit is non-null. Detach
 * does nothing for either kind, and any other kind ignores both callbacks.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.components.lynx.TakoLynxAssem;

import spark.lynx.view.LiteLynxView;

import org.json.JSONObject;

public class AttachStateListener19 implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in both callbacks; the field is final, so one instance keeps the same
     * behaviour for its whole life.
     */
    public final int kind;
    public Object target;

    public AttachStateListener19(TakoLynxAssem takoLynxAssem, int i) {
        this.kind = i;
        this.target = takoLynxAssem;
    }

    /**
     * lynxKit is read from the assem at attach time rather than captured in the constructor, so a
     * Lynx view set or cleared later is still seen.
     */
    public static final void onViewAttachedToWindow$0(AttachStateListener19 attachStateListener19, View view) {
        LiteLynxView liteLynxView = ((TakoLynxAssem) attachStateListener19.target).lynxKit;
        if (liteLynxView != null) {
            liteLynxView.dispatchEvent("cardShow", new JSONObject());
        }
    }

    public static final void onViewAttachedToWindow$1(AttachStateListener19 attachStateListener19, View view) {
        LiteLynxView liteLynxView = ((TakoLynxAssem) attachStateListener19.target).lynxKit;
        if (liteLynxView != null) {
            liteLynxView.dispatchEvent("resetState", new JSONObject());
        }
    }

    public static final void onViewDetachedFromWindow$0(AttachStateListener19 attachStateListener19, View view) {
    }

    public static final void onViewDetachedFromWindow$1(AttachStateListener19 attachStateListener19, View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                onViewAttachedToWindow$0(this, view);
                return;
            case 1:
                onViewAttachedToWindow$1(this, view);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                onViewDetachedFromWindow$0(this, view);
                return;
            case 1:
                onViewDetachedFromWindow$1(this, view);
                return;
            default:
                return;
        }
    }
}
