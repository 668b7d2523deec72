/*
 * Shared base for interest-selection adapters. It holds the full interest list, the displayed list
 * and the current selection, and it builds the header row. Matching uses
 * InterestStructUtil.isSameInterest rather than equals, in both isSelected and indexOfInterest.
 * indexOfInterest searches allInterests, while getInterestAt and getContentCount use
 * displayedInterests, so an index from one means the same position in the other only when both
 * lists match. Subclasses supply the content holder and the binding.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.plugin.journey.NewUserInterestStruct;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class InterestSelectionBaseAdapter extends BaseContentAdapter implements InterestSelectionHost {
   /**
    * List searched by indexOfInterest; its positions are the indices reported to callers.
    */
   public final List<NewUserInterestStruct> allInterests;
   public final Function1<Integer, Unit> onSelected;
   public final InterestHeaderModel header;
   /**
    * List that drives the row count and per-row lookups.
    */
   public final List<NewUserInterestStruct> displayedInterests;
   public final FailureCallback failureHandler;
   /**
    * An insertion-ordered set, so iterating it returns selections in the order they were added.
    */
   public final LinkedHashSet<NewUserInterestStruct> selectedInterests;
   public final List<String> selectedTags;

   public InterestSelectionBaseAdapter(List<NewUserInterestStruct> allInterests, List<NewUserInterestStruct> displayedInterests, Function1<Integer, Unit> onSelected, InterestHeaderModel header, InterestSelectionFailureHandler failureHandler) {
      // A null header gives the base class a null label, which createHeaderViewHolder later turns
      // into an empty title.
      super(header == null ? null : header.label);
      this.allInterests = allInterests;
      this.displayedInterests = displayedInterests;
      this.onSelected = onSelected;
      this.header = header;
      this.failureHandler = failureHandler;
      this.selectedInterests = new LinkedHashSet<>();
      this.selectedTags = new ArrayList<>();
   }

   /**
    * Reports a tag-click event with the action and tag detail, each added through putSanitized.
    */
   public static void reportTagClick(String action, String tagDetail) {
      JourneyEventType eventType = JourneyEventType.INTEREST_SELECTION_TAG_CLICK;
      ParamsBuilder params = new ParamsBuilder();
      params.putSanitized("action", action);
      params.putSanitized("tag_detail", tagDetail);
      EventReporter46.report(eventType, params.params);
   }

   @Override
   public final List<NewUserInterestStruct> getSelectedInterests() {
      // Builds the result from the LinkedHashSet, whose iteration follows insertion order.
      return ListUtils17.toList(this.selectedInterests);
   }

   @Override
   public final int indexOfInterest(NewUserInterestStruct interest) {
      // Linear scan using isSameInterest; for example, a match at the third element returns 2, and
      // no match returns -1.
      int index = 0;
      for (NewUserInterestStruct candidate : this.allInterests) {
         if (InterestStructUtil.isSameInterest(candidate, interest)) {
            return index;
         }
         index++;
      }
      return -1;
   }

   @Override
   public final int getContentCount() {
      return this.displayedInterests.size();
   }

   @Override
   public BaseViewHolder14 createHeaderViewHolder(ViewGroup parent) {
      AppStartInfo.getInstance().markStart("interest_fragment_create_headholder", false);
      int viewType = InterestHeaderHolder.VIEW_TYPE;
      String title = this.label;
      String subtitle = "";
      // An empty title makes InterestHeaderHolder hide the title view instead of showing "null".
      if (title == null) {
         title = "";
      }

      InterestHeaderModel headerModel = this.header;
      // The subtitle stays empty when either the header or its subtitle is null, and the holder
      // then hides the subtitle view.
      if (headerModel != null) {
         String headerSubtitle = headerModel.subtitle;
         if (headerSubtitle != null) {
            subtitle = headerSubtitle;
         }
      }

      InterestHeaderHolder holder = InterestHeaderFactory.create(parent, title, subtitle);
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
      // Bottom margin below the header is 16 dp on small screens and 28 dp otherwise, converted to
      // pixels.
      layoutParams.bottomMargin = ViewSizeUtils2.isSmallScreen(parent.getContext()) ? DimensionUtils2.px(DpConverter2.dp(16.0F))
              : DimensionUtils2.px(DpConverter2.dp(28.0F));
      // The changed params are applied back so the new margin takes effect.
      ViewUtils5.applyLayoutParams(holder.itemView, layoutParams);
      AppStartInfo.getInstance().markEnd("interest_fragment_create_headholder", false);
      return holder;
   }

   public final NewUserInterestStruct getInterestAt(int index) {
      return ListProtector.get(this.displayedInterests, index);
   }

   public final boolean isSelected(NewUserInterestStruct interest) {
      LinkedHashSet<NewUserInterestStruct> selected = this.selectedInterests;
      // An empty selection returns false without scanning.
      if (!selected.isEmpty()) {
         for (NewUserInterestStruct candidate : selected) {
            if (InterestStructUtil.isSameInterest(candidate, interest)) {
               return true;
            }
         }
      }

      return false;
   }
}
