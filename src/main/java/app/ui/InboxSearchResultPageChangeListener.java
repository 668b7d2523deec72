/*
 * Listens for page changes in the search results pager. The first selection after the container is
 * flagged as initialized only clears that flag. Every later selection finds the keyword ability in
 * the view's scope and, if one is found, submits the keyword again.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.inbox.search.ability.InboxSearchKeyWordAbility;
import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchResultContainer;

public final class InboxSearchResultPageChangeListener extends PageChangeListener8 {
  public final InboxSearchResultContainer $container;

  public final View $view;

  public InboxSearchResultPageChangeListener(InboxSearchResultContainer container, View view) {
    this.$container = container;
    this.$view = view;
  }

  @Override
  public final void onPageSelected(int position) {
    InboxSearchResultContainer container = this.$container;
    if (container.initialized) {
      container.initialized = false;
      return;
    }

    InboxSearchKeyWordAbility ability = AbilityRegistry.getAbility(
      AbilityScope.findScope(this.$view, null), InboxSearchKeyWordAbility.class, null);
    if (ability != null) {
      ability.submitKeyword();
    }
  }
}
