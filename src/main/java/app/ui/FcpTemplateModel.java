/*
 * Abstract base for models built from a UI template: subclasses parse the template into typed
 * data, expose that data together with action groups, and decide whether it is valid.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.FcpTemplateActionGroup;
import com.ss.android.ugc.aweme.feed.model.banner.FcpUiTemplate;

import java.util.Map;

public abstract class FcpTemplateModel<T extends Object> {
   public final FcpUiTemplate template;

   public FcpTemplateModel(FcpUiTemplate template) {
      this.template = template;
   }

   public abstract Map<String, FcpTemplateActionGroup> getActionGroups();

   public abstract T getData();

   public abstract void parse();

   public abstract boolean isValid();
}
