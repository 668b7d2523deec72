/*
 * Builds a LiveQuickPostFragment from the post config and callbacks, wraps it in a full-screen
 * TuxSheet and shows it through the host activity's fragment manager. It returns the fragment. The
 * sheet cannot be hidden by swiping or by the back key; dismissal goes through the listener that
 * is passed in.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.BaseSheet;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.LiveQuickPostFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PostConfigModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuickPostSheetLauncher {

    public static LiveQuickPostFragment showQuickPost(boolean draggable,
            int pageMode,
            PostConfigModel postConfigModel,
            HostActivity hostActivity,
            Function2<? super PostConfigModel, ? super Boolean, Unit> onPostSubmit,
            Function1<? super Integer, Unit> onTagCountChanged,
            DialogInterface.OnDismissListener onDismiss,
            DialogInterface.OnCancelListener onCancelListener,
            Function0<Unit> reportDismiss) {
        LiveQuickPostFragment.Companion.getClass();

        LiveQuickPostFragment fragment2 = new LiveQuickPostFragment();
        Bundle bundle = new Bundle();
        // The config goes into the fragment arguments under "post_config_model". The framework
        // keeps arguments across fragment recreation, unlike the plain fields set below.
        ViewUtils2.putParcelable(bundle, "post_config_model", postConfigModel);
        fragment2.setArguments(bundle);
        fragment2.pageMode = pageMode;

        String roomId = postConfigModel.getRoomId();
        // A missing room id becomes an empty string.
        fragment2.roomId = roomId != null ? roomId : "";

        Integer privacyStatue = postConfigModel.getPrivacyStatue();
        // When the config has no privacy status, the value of PUBLIC is used.
        if (privacyStatue != null) {
            fragment2.privacyStatus = privacyStatue;
        } else {
            QuickPostPrivacy value = QuickPostPrivacy.PUBLIC;
            int value2 = value.getValue();
            fragment2.privacyStatus = value2;
        }

        fragment2.onPostSubmit = onPostSubmit;
        fragment2.onTagCountChanged = onTagCountChanged;
        // reportDismiss becomes the fragment's onDismiss, while the onDismiss parameter goes to
        // the sheet's dismiss action further down.
        fragment2.onDismiss = reportDismiss;

        SheetBuilder2 sheetBuilder = new SheetBuilder2(false, 0);
        sheetBuilder.sheet.contentFragment = fragment2;
        sheetBuilder.setState(0);

        TuxSheet tuxSheet = sheetBuilder.sheet;
        // The sheet fills the screen. It is draggable only when requested, can never be hidden,
        // ignores the back key and shows no drag handle.
        tuxSheet.fullScreen = true;
        tuxSheet.draggable = draggable;
        tuxSheet.hideable = false;
        tuxSheet.dismissOnBackPress = false;
        tuxSheet.showDragHandle = false;

        SheetDismissAction2 dismissAction = new SheetDismissAction2(onDismiss, 0);
        sheetBuilder.setCornerRadius(16);
        BaseSheet baseSheet = sheetBuilder.sheet;
        baseSheet.dismissAction = dismissAction;

        // A null cancel listener leaves the sheet's existing one in place.
        if (onCancelListener != null) {
            baseSheet.cancelListener = onCancelListener;
        }

        Boolean forceDark = postConfigModel.getForceDarkMode();
        boolean isTrue = BooleanUtils.isTrue(forceDark);
        // A true forceDarkMode applies a fixed theme style. A null or false value resolves a
        // background color attribute from the host activity's theme instead.
        if (isTrue) {
            SheetBuilder2.applyTheme(sheetBuilder, R.style.x2);
        } else {
            Integer resolveColor = ThemeAttrResolver2.resolveColor(R.attr.z0, hostActivity);
            sheetBuilder.sheet.backgroundColorRes = resolveColor;
        }

        FragmentManager fragmentManager2 = hostActivity.getSupportFragmentManager();
        // Shown under the tag "LiveQuickPostFragment".
        sheetBuilder.sheet.show(fragmentManager2, "LiveQuickPostFragment");

        return fragment2;
    }
}
