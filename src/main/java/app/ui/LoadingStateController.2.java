/*
 * Provides a mostly passive CaptionPanelHost that keeps the Aweme, entry source and method,
 * fragment manager and context passed at construction and returns them from the getters.
 * Lifecycle, slide and state callbacks do nothing; the animator and panel config are null,
 * onBackPress returns false and isCollapsible is false. The only mutable state is the dismissed
 * flag, set through markDismissed or setDismissed and read by isDismissed.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public class LoadingStateController implements CaptionPanelHost {
    public final Context context;
    public boolean dismissed;
    /**
     * Created once in the constructor with this host and 9; each getDismissListener call returns
     * this same instance.
     */
    public final DismissListener22 dismissListener;
    public final FragmentManager fragmentManager;
    public final String enterFrom;
    public final EnterMethod7 enterMethod;
    public final Aweme aweme;

    @Override
    public void onStateChange(RequestType6 panelRequestState) {
    }

    @Override
    public void onSheetSlide(TuxSheet tuxSheet, float f) {
    }

    @Override
    public void onSheetStateChanged(TuxSheet tuxSheet, int i) {
    }

    @Override
    public void onPanelCreated() {
    }

    @Override
    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    @Override
    public boolean isDismissed() {
        return dismissed;
    }

    @Override
    public void markDismissed() {
        // Routes through setDismissed, so a subclass override of setDismissed also sees this call.
        setDismissed(true);
    }

    @Override
    public void onPanelShown() {
    }

    @Override
    public void onPanelHidden() {
    }

    @Override
    public Aweme getAweme() {
        return aweme;
    }

    @Override
    public String getEnterFrom() {
        return enterFrom;
    }

    @Override
    public EnterMethod7 getEnterMethod() {
        return enterMethod;
    }

    @Override
    public SearchTreeEntry getAnimator() {
        // Returns null here; callers of getAnimator and getPanelConfig must handle a null result.
        return null;
    }

    @Override
    public CaptionDisplayState getPanelConfig() {
        return null;
    }

    @Override
    public final boolean onBackPress() {
        // Final, so subclasses cannot change the false result.
        return false;
    }

    @Override
    public boolean isCollapsible() {
        return false;
    }

    /**
     * Not final, so a subclass can override it and markDismissed will route through the override.
     */
    public void setDismissed(boolean z) {
        dismissed = z;
    }

    public LoadingStateController(Aweme aweme, String str, EnterMethod7 enterMethod7, FragmentManager fragmentManager, Context context) {
        this.aweme = aweme;
        this.enterFrom = str;
        this.enterMethod = enterMethod7;
        this.fragmentManager = fragmentManager;
        this.context = context;
        // Receives this host while the constructor is still running, after every other field has
        // been set.
        this.dismissListener = new DismissListener22(this, 9);
    }
}
