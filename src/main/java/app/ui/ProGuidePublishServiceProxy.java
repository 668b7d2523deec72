/*
 * Forwards every IProGuidePublishService call unchanged to the implementation that ServiceManager
 * returns, looked up once and kept in the shared INSTANCE. No method adds logic, so results, side
 * effects and threading are those of the underlying service.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.guide.publish.IProGuidePublishService;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

public final class ProGuidePublishServiceProxy implements IProGuidePublishService {

   public final IProGuidePublishService service;
   public static final ProGuidePublishServiceProxy INSTANCE;

   @Override
   public final boolean isGuideShowing() {
      return this.service.isGuideShowing();
   }

   @Override
   public final ProCoverAnimationConfig getGuideConfig() {
      return this.service.getGuideConfig();
   }

   @Override
   public final void pauseGuide() {
      this.service.pauseGuide();
      return;
   }

   @Override
   public final void resumeGuide() {
      this.service.resumeGuide();
      return;
   }

   @Override
   public final void onAwemePublished(Aweme aweme) {
      this.service.onAwemePublished(aweme);
      return;
   }

   @Override
   public final void resetGuide() {
      this.service.resetGuide();
      return;
   }

   @Override
   public final void startGuideTimer() {
      this.service.startGuideTimer();
      return;
   }

   @Override
   public final void handleEvent(Object event) {
      this.service.handleEvent(event);
      return;
   }

   @Override
   public final boolean isPopupShownForTag(String tag) {
      return this.service.isPopupShownForTag(tag);
   }

   @Override
   public final void clearGuide() {
      this.service.clearGuide();
      return;
   }

   @Override
   public final void hideBottomButton() {
      this.service.hideBottomButton();
      return;
   }

   @Override
   public final PriorityProtocol getPriorityProtocol() {
      return this.service.getPriorityProtocol();
   }

   public ProGuidePublishServiceProxy() {
      // The service is resolved only here; a null result from getService would make every
      // forwarded call throw NullPointerException.
      this.service = ServiceManager.get().getService(IProGuidePublishService.class);
   }

   static {
      // INSTANCE is created eagerly when the class initializes, so the service lookup happens on
      // first use of the class.
      INSTANCE = new ProGuidePublishServiceProxy();
   }
}
