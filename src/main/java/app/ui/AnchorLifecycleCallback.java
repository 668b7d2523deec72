/*
 * Lifecycle hooks an anchor view receives from creation to destruction, plus setters that wire its
 * presenter and model provider, and a visibility query.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.IStandardModelProvider;

public interface AnchorLifecycleCallback {
   void attach();

   void onBind();

   void onCreated();

   void onDestroy();

   void onDetach();

   void setModelProvider(IStandardModelProvider provider);

   void setPresenter(AnchorPresenter presenter);

   void unBind();

   boolean isAnchorVisible();
}
