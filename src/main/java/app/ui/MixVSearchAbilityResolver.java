/*
 * Finds the search ability for a bridge call, first directly from the bridge context and then
 * through a view. That view is the context's own view, or the search view of an ability on the
 * context when the first is missing or has no parent. The view-based lookup asks the ability
 * registry within the scope found from that view. Each step is logged as a true or false presence
 * flag.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;

public final class MixVSearchAbilityResolver {
  public static final int DEFAULT_FLAG = 0;

  public static IMixVSearchAbility resolveAbility(BridgeSdkContext context) {
    StringBuilder builder = StringBuilderUtils.newBuilder().append("getMixVSearchAbility: context = ");
    boolean found = false;
    StringBuilderUtils.log(builder.append(context != null));
    IMixVSearchAbility ability = null;
    View view;
    if (context != null) {
      IMixVSearchAbility contextAbility = context.findAbility(IMixVSearchAbility.class);
      if (contextAbility != null) {
        // A direct hit skips all view-based lookup.
        return contextAbility;
      }
      if (context != null) {
        view = context.getView();
      } else {
        view = null;
      }
    } else {
      view = null;
    }

    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("getMixVSearchAbility: old view mode, view = ").append(view != null));
    // Without an attached view, fall back to the page view exposed by the ability.
    if (view == null || view.getParent() == null) {
      IMixVSearchAbility contextAbility;
      if (context != null && (contextAbility = context.findAbility(IMixVSearchAbility.class)) != null) {
        view = contextAbility.getSearchView();
      } else {
        view = null;
      }

      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("getMixVSearchAbility: old view mode, getPageView result = ")
          .append(view != null));
    }

    if (view != null) {
      // Without any view the result stays null.
      ability = AbilityRegistry.getAbility(AbilityScopeFinder.findScope(view, null), IMixVSearchAbility.class, null);
    }

    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("getMixVSearchAbility: old view mode result = ")
        .append(ability != null ? true : found));
    return ability;
  }
}
