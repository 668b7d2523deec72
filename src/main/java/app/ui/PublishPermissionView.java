/*
 * Contract for a publish-page privacy component. It exposes the privacy level both directly and as
 * LiveState, builds a PermissionConfigure from a flag and a task id, handles dialog confirmation,
 * and takes the related publish options through setters.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.als.ui.state.LiveState;
import com.ss.android.ugc.aweme.publish.privacy.PermissionConfigure;

public interface PublishPermissionView extends ComponentMarker {
    PermissionConfigure buildPermissionConfig(boolean newPublishMvpRefactorMedium, String mTaskId);

    LiveState<Integer> getPrivacyLive();

    int getPrivacyLevel();

    void onDialogConfirm(DialogInterface dialogInterface);

    void setAdvPromotable(boolean advPromotable);

    void setAllowComments(boolean allowComment);

    void setPrivacyLevel(int i);

    void setPrivacyTitle(String mPrivacyTitle);

    void setSyncEnabled(boolean syncEnabled);

    void setVisibilityType(int visibilityType);
}
