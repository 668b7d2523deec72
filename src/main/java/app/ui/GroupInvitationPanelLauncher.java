/*
 * Shows the group invitation panel as a bottom sheet from a context and returns a weak handle to
 * it. It reports the ready stage, stores the join request in
 * GroupInvitationFragment.pendingInvitations under a fresh key, and builds a
 * GroupInvitationFragment whose arguments carry only that key. It then wraps the fragment in a
 * sheet and shows it on the host activity's fragment manager.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.invitation.newdesign.fragment.GroupInvitationFragment;

import java.lang.ref.WeakReference;
import java.util.UUID;

public final class GroupInvitationPanelLauncher {
    public static WeakReference<DialogFragment> show(Context context, GroupJoinRequest request) {
        GroupInvitationReporter.reportStage(InvitationPanelStage.READY_TO_CREATE_PANEL);
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(System.currentTimeMillis());
        newBuilder.append('-');
        newBuilder.append(UUID.randomUUID());
        // The key is the current millis, a dash and a random UUID, as in "<millis>-<uuid>", so two
        // launches in the same millisecond still get different keys.
        String uuid = StringBuilderUtils.build(newBuilder);
        GroupInvitationFragment.pendingInvitations.put(uuid, request);
        HostActivity hostActivity = ActivityResolver2.findFragmentActivity(context);
        // When the context doesn't resolve to a fragment activity, nothing is shown and null is
        // returned.
        if (hostActivity == null) {
            return null;
        }
        FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
        Bundle bundle = new Bundle();
        ViewUtils5.putString("param_uuid", uuid, bundle);
        Fragment fragment = new GroupInvitationFragment();
        fragment.setArguments(bundle);
        SheetBuilder2 sheetBuilder2 = new SheetBuilder2(false, 0);
        sheetBuilder2.sheet.LLJILJILJ = fragment;
        sheetBuilder2.setHeightMode(1);
        sheetBuilder2.sheet.LLJJJIL = false;
        sheetBuilder2.setSoftInputMode(48);
        sheetBuilder2.sheet.LLILL = new DismissDispatcher4(request, 3);
        DialogFragment sheet = sheetBuilder2.sheet;
        sheet.show(supportFragmentManager, "GroupInvitationFragment");
        // A weak reference lets the caller reach the dialog without keeping it from being
        // collected.
        return new WeakReference<>(sheet);
    }
}
