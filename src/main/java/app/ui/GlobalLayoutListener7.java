/*
 * Runs one of five layout-time actions, chosen by the integer code passed to the constructor, on
 * the untyped target, which each action casts to the class it expects. Callers build the listener
 * with a target and code and register it on a ViewTreeObserver; onGlobalLayout then switches on
 * the code. The font, edit-focus and action-list actions unregister the listener themselves, so
 * each runs once. The navbar and nickname actions do not unregister here, so they repeat on every
 * global layout pass.
 */
package app.ui;

import runnables.FocusRunnable;
import runnables.NicknameRunnable;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinQuickEditInputBoxFragment;
import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoNicknameProtocol;
import com.ss.android.ugc.profile.business.ur.platform.NickNameData;
import com.ss.android.ugc.profile.platform.base.data.BizBaseData;
import com.ss.android.ugc.profile.platform.base.data.Describe;
import com.ss.android.ugc.profile.platform.base.data.Icon;
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public class GlobalLayoutListener7 implements ViewTreeObserver.OnGlobalLayoutListener {
    // selects which listener body runs in onGlobalLayout
    public final int type;
    /**
     * Subject of the selected action; it must be an instance of the class that the code's body
     * casts to, or the cast throws on the first layout callback.
     */
    public Object target;

    /**
     * Detaches first so the check runs on one layout pass only, then applies Tux font 82 only when
     * the laid-out text wraps to exactly two lines; one or three lines keep the current font.
     */
    public static final void onGlobalLayoutTuxFont$lambda_0(GlobalLayoutListener7 listener) {
        ViewUtils5.removeOnGlobalLayoutListener(((TuxTextView) listener.target).getViewTreeObserver(), listener);
        // getLineCount reflects the finished layout, which is why this check waits for a global
        // layout callback.
        if (((TuxTextView) listener.target).getLineCount() == 2) {
            ((TuxTextView) listener.target).setTuxFont(82);
        }
    }

    /**
     * Posts a FocusRunnable to the fragment's input view 200 ms later, then removes itself from
     * that view's observer and from ViewTreeObserverRegistry. If inputView is null, nothing is
     * posted and nothing is removed, so the listener stays attached.
     */
    public static final void onGlobalLayoutEditFocus$lambda_0(GlobalLayoutListener7 listener) {
        SearchEditText searchEditText = ((BulletinQuickEditInputBoxFragment) listener.target).inputView;
        if (searchEditText != null) {
            HandlerHook.viewPostDelay(searchEditText, new FocusRunnable((BulletinQuickEditInputBoxFragment) listener.target, 77), 200L);
        }
        View view = ((BulletinQuickEditInputBoxFragment) listener.target).inputView;
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(listener);
                // Registry bookkeeping is dropped together with the platform removal, keyed by
                // observer, listener and listener interface.
                ViewTreeObserverRegistry.unregisterObserver(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
    }

    /**
     * Refreshes the navbar on each layout pass, because nothing here removes the listener.
     */
    public static final void onGlobalLayoutNavbar$lambda_0(GlobalLayoutListener7 listener) {
        ((NavbarHost) listener.target).refreshNavbar();
    }

    /**
     * Collects three values (the nickname icon resource, an optional raw resource for the verify
     * icon, and the formatted nickname text) and posts a NicknameRunnable to the span nickname
     * view, which applies them after the current layout pass.
     */
    public static final void onGlobalLayoutNickname$lambda_0(GlobalLayoutListener7 listener) {
        int nicknameIconRes = ((ProfileInfoNicknameProtocol) listener.target).getNicknameIconRes();
        NickNameData nickNameData = ((ProfileInfoNicknameProtocol) listener.target).data;
        // num stays null unless data, its verify icon, that icon's local name and a context all
        // exist and the resolver returns a RemoteIcon.
        Integer num = null;
        Icon verifyIcon;
        if (!(nickNameData == null || (verifyIcon = nickNameData.getVerifyIcon()) == null || verifyIcon.getLocalIcon() == null)) {
            Context context = ((ProfileInfoNicknameProtocol) listener.target).getContext();
            if (context != null) {
                ProfilePlatformProtocol profilePlatformProtocol = (ProfileInfoNicknameProtocol) listener.target;
                Map<Integer, Integer> map = TuxIconResolver.ICON_MAP;
                NickNameData nickNameData2 = (NickNameData) profilePlatformProtocol.data;
                // The local icon name is read again from data, and any missing link yields null.
                String localIcon = (nickNameData2 == null || (verifyIcon = nickNameData2.getVerifyIcon()) == null) ? null : verifyIcon.getLocalIcon();
                // Resolves under the "nav_bar_center_nickname" key; a null RemoteIcon leaves num
                // null.
                RemoteIcon remoteIcon = TuxIconResolver.resolveIcon(context, localIcon, null, "nav_bar_center_nickname", "");
                num = remoteIcon != null ? remoteIcon.iconRawRes : null;
            }
        }
        UserNameUtils2 userNameUtils2 = UserNameUtils2.INSTANCE;
        BizBaseData bizBaseData = ((ProfileInfoNicknameProtocol) listener.target).data;
        Describe describe;
        String text = (bizBaseData == null || (describe = bizBaseData.getDescribe()) == null) ? null : describe.getText();
        Context context2 = ((ProfileInfoNicknameProtocol) listener.target).getContext();
        // The describe text, which may be null, is formatted together with the cf4 string
        // resource; without a context that second argument is null.
        String formatNickname = UserNameUtils2.formatNickname(text, context2 != null ? context2.getString(R.string.cf4) : null);
        TuxTextView spanNicknameView = ((ProfileInfoNicknameProtocol) listener.target).getSpanNicknameView();
        // With no span view nothing is posted, so this pass leaves the nickname unchanged.
        if (spanNicknameView != null) {
            HandlerHook.viewPost(spanNicknameView, new NicknameRunnable(nicknameIconRes, (ProfileInfoNicknameProtocol) listener.target, num, formatNickname, 1));
        }
    }

    /**
     * Unregisters before refresh, so any layout that the refresh causes does not call this
     * listener again.
     */
    public static final void onGlobalLayoutActions$lambda_0(GlobalLayoutListener7 listener) {
        ViewUtils5.removeOnGlobalLayoutListener(((ActionListHolder) listener.target).getViewTreeObserver(), listener);
        ((ActionListHolder) listener.target).refresh();
    }

    public GlobalLayoutListener7(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        // Codes 0 to 4 map to the font, focus, navbar, nickname and action-list bodies; any other
        // code makes the callback do nothing.
        switch (this.type) {
            case 0:
                onGlobalLayoutTuxFont$lambda_0(this);
                return;
            case 1:
                onGlobalLayoutEditFocus$lambda_0(this);
                return;
            case 2:
                onGlobalLayoutNavbar$lambda_0(this);
                return;
            case 3:
                onGlobalLayoutNickname$lambda_0(this);
                return;
            case 4:
                onGlobalLayoutActions$lambda_0(this);
                return;
            default:
                return;
        }
    }
}
