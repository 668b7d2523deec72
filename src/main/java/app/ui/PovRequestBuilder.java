/*
 * Reducer that opens the POV selection with the text from before selection. When useEditorPov is
 * set, it also adds the editor's chosen POV text and saved POV list. Without useEditorPov, the
 * chosen text is an empty string and the list is empty. The list is also empty when the saved
 * povModel or its povList is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.stickers.PovModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PovRequestBuilder extends BaseLambda implements Function1 {
   public final PovTextInfo params;
   public final boolean useEditorPov;
   public final TextStickerModel model;
   public final PovTextScene editor;

   public PovRequestBuilder(PovTextInfo params, boolean useEditorPov, TextStickerModel model, PovTextScene editor) {
      super(1);
      this.params = params;
      this.useEditorPov = useEditorPov;
      this.model = model;
      this.editor = editor;
   }

   @Override
   public final Object invoke(Object value) {
      PovPanelUiState uiState = (PovPanelUiState)value;
      PovTextInfo povTextInfo = this.params;
      String povText = "";
      String currentPovBeforeSelect;
      if (povTextInfo == null || (currentPovBeforeSelect = povTextInfo.currentText) == null) {
         currentPovBeforeSelect = "";
      }

      if (this.useEditorPov) {
         String selectPovText = this.model.getCompatModel().getSelectPovText();
         if (selectPovText != null) {
            povText = selectPovText;
         }
      }

      PovModel povModel;
      List povList;
      if (!this.useEditorPov || (povModel = this.editor.getPublishEditModel().creativeModel.povModel) == null
            || (povList = povModel.povList) == null) {
         povList = ImmutableEmptyList.INSTANCE;
      }

      boolean useEditorPov = this.useEditorPov;
      SelectPovState selectState = new SelectPovState(currentPovBeforeSelect, povText, povList, useEditorPov, true);
      // The copy sets the first flag to true and wraps the selection in ConsumeOnce. The page and
      // the last state argument are passed as null, unlike the list reducer, which replaces the
      // page.
      return PovPanelUiState.copy(uiState, true, new ConsumeOnce<>(selectState), null, null, 12);
   }
}
