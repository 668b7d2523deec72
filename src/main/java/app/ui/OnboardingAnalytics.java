/*
 * Builds and sends one analytics event per call for the pages of the onboarding flow, and keeps no
 * state between calls. Every method except reportReturnToOnboarding follows the same steps: pack
 * the shared page fields into a VerifyPageParams, create the named event, add page-specific keys,
 * pass the event and params to VerifyEventReporter, then send. reportReturnToOnboarding instead
 * adds the common params and the current user's id itself.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;

public final class OnboardingAnalytics {
   public static final int defaultIndex = 0;

   /**
    * Logs the service-choice page with the chosen services joined as a bracketed, comma-separated
    * list and their count. services must be non-null because its size is read.
    */
   public static void reportServiceChoosePage(
      String actionType,
      String showEntrance,
      int inferredIndustry,
      String onboardingType,
      int existingVerification,
      int completedVerification,
      String flowType,
      List services
   ) {
      VerifyPageParams params = new VerifyPageParams(inferredIndustry, actionType, existingVerification, showEntrance, onboardingType, completedVerification, flowType);
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_service_plus_choose_service_page");
      // put takes the value first and the key second, as every put in this class does. Example:
      // services [a, b] give service_list "[a,b]" and sku_cnt 2.
      event.put(CollectionUtils.joinToString(services, ",", "[", "]", null, 56), "service_list");
      event.put(services.size(), "sku_cnt");
      // This report, together with the complete-page and verify-guidance reports, passes true as
      // the third argument; the other reporter calls pass false.
      VerifyEventReporter.reportVerifyEvent(event, params, true, null, 4);
      event.send();
   }

   /**
    * Adds only is_resume on top of the shared page fields, then reports and sends.
    */
   public static void reportCompletePage(
      int inferredIndustry,
      int existingVerification,
      int completedVerification,
      int isResume,
      String actionType,
      String showEntrance,
      String onboardingType,
      String flowType
   ) {
      VerifyPageParams params = new VerifyPageParams(inferredIndustry, actionType, existingVerification, showEntrance, onboardingType, completedVerification, flowType);
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_service_plus_complete_page");
      event.put(isResume, "is_resume");
      VerifyEventReporter.reportVerifyEvent(event, params, true, null, 4);
      event.send();
   }

   /**
    * The action type is fixed to "click" instead of being taken as a parameter, and the page the
    * user came from is recorded as previous_page.
    */
   public static void reportAllowEveryoneClick(
      int inferredIndustry,
      String showEntrance,
      int existingVerification,
      String onboardingType,
      String previousPage,
      int completedVerification,
      String flowType
   ) {
      VerifyPageParams params = new VerifyPageParams(inferredIndustry, "click", existingVerification, showEntrance, onboardingType, completedVerification, flowType);
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_dm_allow_everyone_button_click");
      event.put(previousPage, "previous_page");
      VerifyEventReporter.reportVerifyEvent(event, params, false, null, 6);
      event.send();
   }

   /**
    * configPath is written both into the event and, together with the page index and total, into
    * an IntroConfigParams handed to the reporter.
    */
   public static void reportIntroductionPages(
      String actionType,
      String showEntrance,
      int inferredIndustry,
      String onboardingType,
      int existingVerification,
      int completedVerification,
      String configPath,
      int pageIndex,
      int pageTotal,
      String serviceType,
      int isResume,
      String flowType
   ) {
      VerifyPageParams params = new VerifyPageParams(inferredIndustry, actionType, existingVerification, showEntrance, onboardingType, completedVerification, flowType);
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_service_plus_introduction_pages");
      event.put(configPath, "config_path");
      event.put(serviceType, "service_type");
      event.put(isResume, "is_resume");
      VerifyEventReporter.reportVerifyEvent(event, params, false, new IntroConfigParams(configPath, pageIndex, pageTotal), 2);
      event.send();
   }

   /**
    * Adds two int fields, has_existing_form and is_resume, on top of the shared page fields.
    */
   public static void reportOnboardingIntro(
      int inferredIndustry,
      int existingVerification,
      int completedVerification,
      int hasExistingForm,
      int isResume,
      String actionType,
      String showEntrance,
      String onboardingType,
      String flowType
   ) {
      VerifyPageParams params = new VerifyPageParams(inferredIndustry, actionType, existingVerification, showEntrance, onboardingType, completedVerification, flowType);
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_service_plus_onboarding_service_introduction_page");
      event.put(hasExistingForm, "has_existing_form");
      event.put(isResume, "is_resume");
      VerifyEventReporter.reportVerifyEvent(event, params, false, null, 6);
      event.send();
   }

   /**
    * Builds the event by hand without VerifyPageParams: it adds the common params, then the anchor
    * id, action type and entrance.
    */
   public static void reportReturnToOnboarding(String actionType, String showEntrance, String clickPosition) {
      CurrentUserHolder userHolder = UserService.getInstance().user();
      User user;
      Long userId;
      if (userHolder != null && (user = userHolder.getCurrentUser()) != null) {
         userId = user.getId();
      } else {
         userId = null;
      }

      // When there is no user holder or no current user, userId is null and String.valueOf records
      // the text "null" as anchor_id.
      String anchorId = String.valueOf(userId);
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_service_plus_return_to_onboarding");
      event.appendCommonParams();
      event.put(anchorId, "anchor_id");
      event.put(actionType, "action_type");
      event.put(showEntrance, "show_entrance");
      // click_position is added only when the ActionTypeCheck built from actionType allows it.
      event.putIf(clickPosition, "click_position", new ActionTypeCheck(actionType));
      event.send();
   }

   public static void reportShowcaseConfiguration(
      String actionType,
      String showEntrance,
      String onboardingType,
      String configPath,
      int inferredIndustry,
      int existingVerification,
      int completedVerification,
      String flowType
   ) {
      VerifyPageParams params = new VerifyPageParams(inferredIndustry, actionType, existingVerification, showEntrance, onboardingType, completedVerification, flowType);
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_service_plus_showcase_configuration");
      // An empty configPath is left out of the event. configPath must be non-null because its
      // length is read.
      if (configPath.length() > 0) {
         event.put(configPath, "config_path");
      }

      VerifyEventReporter.reportVerifyEvent(event, params, false, null, 6);
      event.send();
   }

   /**
    * Sends only the shared page fields. IdentityContinueAction calls it with action type "click"
    * and flow type "verify".
    */
   public static void reportVerifyChoosePage(
      int inferredIndustry,
      String actionType,
      int existingVerification,
      String showEntrance,
      String onboardingType,
      int completedVerification,
      String flowType
   ) {
      VerifyPageParams params = new VerifyPageParams(inferredIndustry, actionType, existingVerification, showEntrance, onboardingType, completedVerification, flowType);
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_service_plus_verify_choose_page");
      VerifyEventReporter.reportVerifyEvent(event, params, false, null, 6);
      event.send();
   }

   /**
    * Has the same shape as reportCompletePage but is sent under the verify-guidance event name.
    */
   public static void reportVerifyGuidancePage(
      int inferredIndustry,
      int existingVerification,
      int completedVerification,
      int isResume,
      String actionType,
      String showEntrance,
      String onboardingType,
      String flowType
   ) {
      VerifyPageParams params = new VerifyPageParams(inferredIndustry, actionType, existingVerification, showEntrance, onboardingType, completedVerification, flowType);
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_service_plus_verify_guidance_page");
      event.put(isResume, "is_resume");
      VerifyEventReporter.reportVerifyEvent(event, params, true, null, 4);
      event.send();
   }
}
