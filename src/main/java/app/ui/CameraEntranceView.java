/*
 * Camera entrance view contract built on AutoPickView. It publishes toolbar state as LiveData,
 * binds separate top and bottom views, sets the entrance mode together with an AI flag, and
 * answers whether the entrance may be shown when the record page is left.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

public interface CameraEntranceView extends AutoPickView {

    LiveData<ToolbarState2> getStateLiveData();

    void bindTopView(View topView);

    void bindBottomView(View bottomView);

    void setEntranceMode(boolean aiMode, EntranceMode entranceMode);

    boolean canShowEntrance(boolean leaveRecordPage);
}
