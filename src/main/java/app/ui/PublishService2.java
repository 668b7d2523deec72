/*
 * Declares the publishing service's entry points: initialization, starting a publish, intent and
 * scene handling, anchor and publish extension lookup, activity callback creation, edit model
 * binding, status and the foreground publish switch.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.port.internal.MainActivityCallback;
import com.ss.android.ugc.aweme.services.publish.AVPublishContentType;
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import java.util.List;

public interface PublishService2 {

  int getPublishStatus();

  List<AnchorExtension> getAnchorExtensions();

  boolean handleScene(ActivityHolder holder, String str, Boolean bool);

  List<StickerEditRequest<Class<?>, IAVPublishExtension<?>>> getPublishExtensions(
      AVPublishContentType aVPublishContentType, boolean z, String str);

  void recordPublishEvent(ActivityHolder holder, String str);

  boolean startPublish(HostActivity activity, PublishModel publishModel);

  MainActivityCallback createActivityCallback(PublishModel publishModel, String str);

  void bindEditModel(HostActivity activity, BaseShortVideoContext baseShortVideoContext);

  boolean handleIntent(HostActivity activity, Intent intent, Boolean bool);

  void init();

  /**
   * needBlockResume comes first and isForegroundPublish second; both are plain booleans, so
   * swapped arguments compile unnoticed.
   */
  void setForegroundPublish(boolean needBlockResume, boolean isForegroundPublish);
}
