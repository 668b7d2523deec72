/*
 * Reducer that turns a PovPanelUiState into a copy carrying a new page of POV items and a fresh
 * selection state. A null current text and a null selected text both become empty strings, and the
 * selection list is always the empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.stickers.PovItemInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PovListRequestBuilder extends BaseLambda implements Function1 {
   public final List<PovItemInfo> povItems;
   public final boolean isRefresh;
   public final boolean hasMore;
   public final PovTextInfo params;
   public final String selectedText;

   public PovListRequestBuilder(List<PovItemInfo> povItems, boolean isRefresh, boolean hasMore, PovTextInfo params, String selectedText) {
      super(1);
      this.povItems = povItems;
      this.isRefresh = isRefresh;
      this.hasMore = hasMore;
      this.params = params;
      this.selectedText = selectedText;
   }

   @Override
   public final Object invoke(Object value) {
      PovPanelUiState uiState = (PovPanelUiState)value;
      PovListPage page = new PovListPage(this.povItems, this.isRefresh, this.hasMore);
      PovTextInfo povTextInfo = this.params;
      String povText = "";
      if (povTextInfo != null) {
         String currentText = povTextInfo.currentText;
         if (currentText != null) {
            povText = currentText;
         }
      }

      String selected = this.selectedText;
      String selectedText = selected != null ? selected : "";
      ImmutableEmptyList emptyList = ImmutableEmptyList.INSTANCE;
      SelectPovState selectState = new SelectPovState(povText, selectedText, emptyList, true, true);
      // The copy sets the first flag to false, wraps the selection in ConsumeOnce and replaces the
      // page. The remaining state argument is passed as null.
      return PovPanelUiState.copy(uiState, false, new ConsumeOnce<>(selectState), page, null, 9);
   }
}
