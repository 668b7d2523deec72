/*
 * Sticker panel layout that only gathers its collaborators at construction: host, container,
 * fragment manager, panel configuration, tab state, callbacks and the required sticker
 * dependencies. It exposes the panel host through getPanelHost.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

public final class ComponentPanelLayout extends AbstractStickerPanel {
   public final ActivityHost host;
   public final FrameLayout container;
   public final FragmentManager fragmentManager;
   public final StickerViewConfigure panelHost;
   public final StickerRequired required;
   public final OptionalStickerState pageProvider;
   public final StickerViewModel unusedSlot;
   public final PanelConfig<FilterBoxTabView, Fragment> fragmentFactory;
   public final StickerTabState listener;
   public final boolean enabled;
   public final RecordCallbacks presenter;
   public final EditorParams lifecycleSource;

   @Override
   public StickerViewConfigure getPanelHost() {
      return this.panelHost;
   }

   public ComponentPanelLayout(
      ActivityHost host,
      FrameLayout container,
      LifecycleOwner lifecycleOwner,
      FragmentManager fragmentManager,
      StickerViewConfigure panelHost,
      StickerRequired required,
      OptionalStickerState pageProvider,
      PanelConfig fragmentFactory,
      StickerTabState listener,
      boolean enabled,
      RecordCallbacks presenter
   ) {
      // required is dereferenced here before any field is set, so it must not be null; its data
      // manager goes to the base class along with the lifecycle owner.
      super(lifecycleOwner, required.stickerDataManager);
      this.host = host;
      this.container = container;
      this.fragmentManager = fragmentManager;
      this.panelHost = panelHost;
      this.required = required;
      this.pageProvider = pageProvider;
      // Always null, since this final field has no other assignment.
      this.unusedSlot = null;
      this.fragmentFactory = fragmentFactory;
      this.listener = listener;
      this.enabled = enabled;
      this.presenter = presenter;
      // Taken from required rather than from a parameter, so it follows the editor params that
      // required carries.
      this.lifecycleSource = required.editorParams;
   }
}
