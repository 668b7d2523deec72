/*
 * Base set of analytics parameters that turns entry parameters and a message id into keyed mutable
 * values. The constructor reads enter_from, enter_method, process_id and screen_type from
 * TakoEnterParams. It puts an empty string in place of a null params object or a null field. It
 * then appends one MutableValueDelegate per key to the inherited mutableValues list. Subclasses
 * append their own entries after these five.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;

import java.util.ArrayList;

public abstract class BaseMobParams extends InlineClickEventBase {
   /**
    * Property references for the five delegated values, in the same order as their delegates are
    * added in the constructor.
    */
   public static final DelegatedPropertyRef<Object>[] PROPERTIES = new DelegatedPropertyRef[]{new MutablePropertyReferenceBase(BaseMobParams.class, "enterFrom", "getEnterFrom()Ljava/lang/String;", 0), new MutablePropertyReferenceBase(BaseMobParams.class, "enterMethod", "getEnterMethod()Ljava/lang/String;", 0), new MutablePropertyReferenceBase(BaseMobParams.class, "processId", "getProcessId()Ljava/lang/String;", 0), new MutablePropertyReferenceBase(BaseMobParams.class, "messageId", "getMessageId()Ljava/lang/String;", 0), new MutablePropertyReferenceBase(BaseMobParams.class, "screenType", "getScreenType()Ljava/lang/String;", 0)};
   
   public BaseMobParams(String messageId, TakoEnterParams enterParams) {
      super();
      String enterFrom = null;
      if (enterParams != null) {
         enterFrom = enterParams.getEnterFrom();
      }
      
      // screenType starts empty and is replaced only by a non-null value from enterParams.
      String screenType = "";
      if (enterFrom == null) {
         enterFrom = "";
      }
      
      String enterMethod;
      if (enterParams == null || (enterMethod = enterParams.getEnterMethod()) == null) {
         enterMethod = "";
      }
      
      String processId;
      if (enterParams == null || (processId = enterParams.getProcessId()) == null) {
         processId = "";
      }
      
      if (enterParams != null) {
         String paramsScreenType = enterParams.getScreenType();
         if (paramsScreenType != null) {
            screenType = paramsScreenType;
         }
      }
      
      MutableValueDelegate<String> enterFromValue = new MutableValueDelegate<String>(enterFrom, "enter_from");
      ((ArrayList)this.mutableValues).add(enterFromValue);
      MutableValueDelegate<String> enterMethodValue = new MutableValueDelegate<String>(enterMethod, "enter_method");
      ((ArrayList)this.mutableValues).add(enterMethodValue);
      MutableValueDelegate<String> processIdValue = new MutableValueDelegate<String>(processId, "process_id");
      ((ArrayList)this.mutableValues).add(processIdValue);
      // messageId is stored as given, so a null message id stays null, unlike the other four
      // values.
      MutableValueDelegate<String> messageIdValue = new MutableValueDelegate<String>(messageId, "message_id");
      ((ArrayList)this.mutableValues).add(messageIdValue);
      MutableValueDelegate<String> screenTypeValue = new MutableValueDelegate<String>(screenType, "screen_type");
      ((ArrayList)this.mutableValues).add(screenTypeValue);
   }
}
