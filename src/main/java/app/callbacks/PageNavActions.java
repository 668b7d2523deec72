/*
 * Three navigation callbacks chosen by kind. Kind 0 adds a PageConfigActions of kind 1, built on
 * the shared PageConfigHolder factory, to a ParamBuilder. Kinds 1 and 2 cast a NavAction to
 * SetActionOptions and turn its enabled flag off or on. Every kind returns null.
 */
package app.callbacks;

import app.ui.BarOptionsFactory;
import app.ui.NavAction;
import app.ui.PageConfigHolder;
import app.ui.ParamBuilder;
import app.ui.SetActionOptions;

import com.ss.android.ugc.aweme.account.login.ui.MusCountryListActivity;
import com.ss.android.ugc.trill.language.view.AppLanguageListFragment;

import kotlin.jvm.functions.Function1;

public class PageNavActions implements Function1 {
   // Selects which callback body invoke runs.
   public final int kind;


   public PageNavActions(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
      case 0:
         ParamBuilder builder = (ParamBuilder)arg;
         String pageId = MusCountryListActivity._pnsPageId;
         BarOptionsFactory factory = PageConfigHolder.instance;
         builder.addHandler(new PageConfigActions(factory, 1));
         return null;
      case 1:
         NavAction disabledAction = (NavAction)arg;
         String languagePageId = AppLanguageListFragment._pnsPageId;
         ((SetActionOptions)disabledAction).enabled = false;
         return null;
      case 2:
         NavAction enabledAction = (NavAction)arg;
         String languageListPageId = AppLanguageListFragment._pnsPageId;
         ((SetActionOptions)enabledAction).enabled = true;
         return null;
      default:
         return null;
      }
   }
}
