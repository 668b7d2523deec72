/*
 * Reads the create_password_for_phone_2sv_refactor setting and falls back to a shared default
 * model built from true and true.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.account.login.v2.ui.experiment.CreatePasswordForPhone2SVRefactorSettingModel;

public final class CreatePasswordSettingsHolder {

   /**
    * One shared default instance, so every caller that gets the default receives this same object.
    */
   public static final CreatePasswordForPhone2SVRefactorSettingModel defaultModel = new CreatePasswordForPhone2SVRefactorSettingModel(true, true);


   public static final CreatePasswordForPhone2SVRefactorSettingModel getCreatePasswordSettings() {
      CreatePasswordForPhone2SVRefactorSettingModel model = defaultModel;
      // The default is passed to getValue and is also substituted when the call returns null, so
      // this method never returns null.
      CreatePasswordForPhone2SVRefactorSettingModel stored = (CreatePasswordForPhone2SVRefactorSettingModel)SettingsManager.getInstance().getValue("create_password_for_phone_2sv_refactor", CreatePasswordForPhone2SVRefactorSettingModel.class, model);
      model = stored;
      if(stored == null) {
         model = defaultModel;
      }

      return model;
   }
}
