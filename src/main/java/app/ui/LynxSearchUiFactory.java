/*
 * Describes a family of search UI elements behind one class, with an integer variant choosing both
 * the element tag and the objects built for it. The two-argument constructor takes its tag from
 * tagFor. The one-argument constructor always registers "x-search-player", whatever variant it
 * receives. createLynxUi maps variants 0 to 10 to a newly built search component on the given
 * context, and createShadowNode returns a markdown shadow node only for variant 10. Any other
 * value is left to the base class in both methods.
 */
package app.ui;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.horizontallist.core.ui.SearchHorizontalBounceView;
import com.ss.android.ugc.aweme.search.lynx.xsearch.keyframe.LynxSearchKeyframeCover;
import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchlist.ui.SearchList;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchcutoff.core.ui.LynxSearchCutoff;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchcutoff.core.ui.LynxSearchCutoffButton;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchdropdown.core.ui.LynxSearchDropdown;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchlive.core.ui.LynxSearchLive;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchmarkdown.core.ui.LynxSearchMarkdown;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchmarkdown.core.ui.LynxSearchMarkdownShadowNode;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchphoto.core.ui.LynxSearchPhoto;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchvideo.core.ui.LynxSearchPlayer;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchvideo.core.ui.LynxSearchVideo;

import app.lynx.s;

public class LynxSearchUiFactory extends LynxElementBase {
   /**
    * Final and fixed at construction, and read on every factory call, so one instance always
    * produces the same kind of component.
    */
   public final int variant;

   public LynxSearchUiFactory(boolean compat, int variant) {
      // tagFor is static because it runs inside the super call, before this.variant is assigned,
      // so it must take the variant as an argument instead of reading the field. The compat flag
      // is passed straight through to the base class alongside the fixed false flags.
      super(tagFor(variant), false, compat, false);
      this.variant = variant;
   }

   public LynxSearchUiFactory(int variant) {
      super("x-search-player", false, false, false);
      this.variant = variant;
   }

   @Override
   public final ShadowNode createShadowNode() {
      // Subtracting from 10 makes case 0 match exactly when variant is 10. For example, variant 10
      // gives 0 and a markdown shadow node, while variant 3 gives 7 and falls to the base
      // implementation.
      switch (10 - this.variant) {
         case 0:
            return createMarkdownShadowNode(this);
         default:
            return super.createShadowNode();
      }
   }

   @Override
   public final LynxUI<?> createLynxUi(s context) {
      // Each case builds a fresh component bound to the given context, so every call returns a new
      // instance. None of the helpers below reads the factory argument passed to it.
      switch (this.variant) {
         case 0:
            return createCutoffUi(this, context);
         case 1:
            return createCutoffButtonUi(this, context);
         case 2:
            return createPlayerUi(this, context);
         case 3:
            return createVideoUi(this, context);
         case 4:
            return createPhotoUi(this, context);
         case 5:
            return createLiveUi(this, context);
         case 6:
            return createDropdownUi(this, context);
         case 7:
            return createBounceViewUi(this, context);
         case 8:
            return createSearchListUi(this, context);
         case 9:
            return createKeyframeCoverUi(this, context);
         case 10:
            return createMarkdownUi(this, context);
         default:
            return super.createLynxUi(context);
      }
   }

   public static final LynxUI createCutoffUi(LynxSearchUiFactory factory, s it) {
      return new LynxSearchCutoff(it);
   }

   public static final LynxUI createCutoffButtonUi(LynxSearchUiFactory factory, s it) {
      return new LynxSearchCutoffButton(it);
   }

   public static final LynxUI createMarkdownUi(LynxSearchUiFactory factory, s it) {
      return new LynxSearchMarkdown(it);
   }

   public static final ShadowNode createMarkdownShadowNode(LynxSearchUiFactory factory) {
      return new LynxSearchMarkdownShadowNode();
   }

   public static final LynxUI createPlayerUi(LynxSearchUiFactory factory, s it) {
      return new LynxSearchPlayer(it);
   }

   public static final LynxUI createVideoUi(LynxSearchUiFactory factory, s it) {
      return new LynxSearchVideo(it);
   }

   public static final LynxUI createPhotoUi(LynxSearchUiFactory factory, s it) {
      return new LynxSearchPhoto(it);
   }

   public static final LynxUI createLiveUi(LynxSearchUiFactory factory, s it) {
      return new LynxSearchLive(it);
   }

   public static final LynxUI createDropdownUi(LynxSearchUiFactory factory, s it) {
      return new LynxSearchDropdown(it);
   }

   public static final LynxUI createBounceViewUi(LynxSearchUiFactory factory, s it) {
      return new SearchHorizontalBounceView(it);
   }

   public static final LynxUI createSearchListUi(LynxSearchUiFactory factory, s it) {
      return new SearchList(it);
   }

   public static final LynxUI createKeyframeCoverUi(LynxSearchUiFactory factory, s it) {
      return new LynxSearchKeyframeCover(it);
   }

   // Element tag registered for each variant
   private static String tagFor(int variant) {
      // Variant 2 shares the fallback label with every unlisted value, so variants 2 and 10 both
      // register as "search-markdown", while createLynxUi builds a player for 2 and a markdown
      // component for 10.
      switch (variant) {
         case 0:
            return "search-cutoff";
         case 1:
            return "search-cutoff-button";
         case 2:
         default:
            return "search-markdown";
         case 3:
            return "search-video";
         case 4:
            return "search-photo";
         case 5:
            return "search-live";
         case 6:
            return "search-dropdown";
         case 7:
            return "search-bounce-view";
         case 8:
            return "new-search-list";
         case 9:
            return "search-keyframe-cover";
      }
   }
}
