/*
 * Declares the component API that decides whether publishing or switching tabs is allowed. It also
 * exposes the error, record status and selected tab streams.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import kotlin.Pair;

public interface PublishStateView extends ComponentMarker  {
   boolean checkCanPublish(int flag, String rawSource, String promptSource, RecordParams publishParams);

   Pair<Boolean, AspectRatio3> getPublishCheckResult();

   LiveEvent<CameraStateEvent> getErrorEvent();

   LiveDataSourceAdapter<RenderEvent> getRecordStatus();

   boolean canSwitchTab(int index, RecordParams recordParams);

   LiveDataSourceAdapter<AspectRatio3> getSelectedTab();
}
