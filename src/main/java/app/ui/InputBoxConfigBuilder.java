/*
 * Mutable fluent builder for input box settings: mention search and data handlers, a background
 * drawable factory, a tooltip operator, UI text, a panel top position supplier and two numeric
 * limits. Each fluent method assigns one field and returns this for chaining, and from copies all
 * eight fields from another builder. build returns this same instance rather than a new object, so
 * setter calls made after build still change what earlier callers hold. The
 * $tools_ai_uikit_release accessors read and write the same fields without chaining.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

public final class InputBoxConfigBuilder implements SelfBuilder {
   /**
    * Supplies the background Drawable on demand; kept with a wildcard type and cast when read.
    */
   public Function0<? extends Drawable> inputBoxBackgroundDrawableCreator;
   public MentionDataSource inputBoxEventHandler;
   /**
    * Upper bound on input characters, 500 unless set or copied.
    */
   public int maxInputCharCount;
   /**
    * Mention limit, 2 unless set or copied.
    */
   public int mentionLimit;
   public MentionRemoteSource mentionPanelSearchHandler;
   /**
    * Supplies the panel's top Y position each time it is asked, rather than a fixed number.
    */
   public Function0<Integer> panelTopY;
   public TooltipOperator tooltipOperator;
   public MentionEditUITextConfig uiTextConfig;

   /**
    * Only the two limits get defaults here; every other field starts null until set or copied.
    */
   public InputBoxConfigBuilder() {
      this.mentionLimit = 2;
      this.maxInputCharCount = 500;
   }

   @Override
   public SelfBuilder build() {
      // buildSelf only returns this, so build performs no validation and makes no copy.
      this.buildSelf();
      return this;
   }

   public InputBoxConfigBuilder buildSelf() {
      return this;
   }

   public final Function0<Drawable> getInputBoxBackgroundDrawableCreator$tools_ai_uikit_release() {
      // The cast only narrows the wildcard; whatever creator was stored still produces Drawable
      // values.
      return (Function0<Drawable>)this.inputBoxBackgroundDrawableCreator;
   }

   public final MentionDataSource getInputBoxEventHandler$tools_ai_uikit_release() {
      return this.inputBoxEventHandler;
   }

   public final int getMaxInputCharCount$tools_ai_uikit_release() {
      return this.maxInputCharCount;
   }

   public final int getMentionLimit$tools_ai_uikit_release() {
      return this.mentionLimit;
   }

   public final MentionRemoteSource getMentionPanelSearchHandler$tools_ai_uikit_release() {
      return this.mentionPanelSearchHandler;
   }

   public final Function0<Integer> getPanelTopY$tools_ai_uikit_release() {
      return this.panelTopY;
   }

   public final TooltipOperator getTooltipOperator$tools_ai_uikit_release() {
      return this.tooltipOperator;
   }

   public final MentionEditUITextConfig getUiTextConfig$tools_ai_uikit_release() {
      return this.uiTextConfig;
   }

   /**
    * Copies references, not the handler objects, so both builders share them afterwards; a null
    * field in the source also overwrites a value already set here, and the limits are copied as
    * plain ints.
    */
   public final InputBoxConfigBuilder from(InputBoxConfigBuilder builder) {
      this.mentionPanelSearchHandler = builder.mentionPanelSearchHandler;
      this.inputBoxEventHandler = builder.inputBoxEventHandler;
      this.inputBoxBackgroundDrawableCreator = builder.inputBoxBackgroundDrawableCreator;
      this.tooltipOperator = builder.tooltipOperator;
      this.mentionLimit = builder.mentionLimit;
      this.maxInputCharCount = builder.maxInputCharCount;
      this.uiTextConfig = builder.uiTextConfig;
      this.panelTopY = builder.panelTopY;
      return this;
   }

   public final InputBoxConfigBuilder inputBoxBackgroundDrawableCreator(Function0<? extends Drawable> creator) {
      this.inputBoxBackgroundDrawableCreator = creator;
      return this;
   }

   public final InputBoxConfigBuilder inputBoxEventHandler(MentionDataSource handler) {
      this.inputBoxEventHandler = handler;
      return this;
   }

   public final InputBoxConfigBuilder maxInputCharCount(int count) {
      this.maxInputCharCount = count;
      return this;
   }

   public final InputBoxConfigBuilder mentionLimit(int limit) {
      this.mentionLimit = limit;
      return this;
   }

   public final InputBoxConfigBuilder mentionPanelSearchHandler(MentionRemoteSource handler) {
      this.mentionPanelSearchHandler = handler;
      return this;
   }

   public final InputBoxConfigBuilder panelTopY(Function0<Integer> topY) {
      this.panelTopY = topY;
      return this;
   }

   public final void setInputBoxBackgroundDrawableCreator$tools_ai_uikit_release(Function0<? extends Drawable> creator) {
      this.inputBoxBackgroundDrawableCreator = creator;
   }

   public final void setInputBoxEventHandler$tools_ai_uikit_release(MentionDataSource handler) {
      this.inputBoxEventHandler = handler;
   }

   public final void setMaxInputCharCount$tools_ai_uikit_release(int count) {
      this.maxInputCharCount = count;
   }

   public final void setMentionLimit$tools_ai_uikit_release(int limit) {
      this.mentionLimit = limit;
   }

   public final void setMentionPanelSearchHandler$tools_ai_uikit_release(MentionRemoteSource handler) {
      this.mentionPanelSearchHandler = handler;
   }

   public final void setPanelTopY$tools_ai_uikit_release(Function0<Integer> topY) {
      this.panelTopY = topY;
   }

   public final void setTooltipOperator$tools_ai_uikit_release(TooltipOperator operator) {
      this.tooltipOperator = operator;
   }

   public final void setUiTextConfig$tools_ai_uikit_release(MentionEditUITextConfig config) {
      this.uiTextConfig = config;
   }

   public final InputBoxConfigBuilder tooltipOperator(TooltipOperator operator) {
      this.tooltipOperator = operator;
      return this;
   }

   public final InputBoxConfigBuilder uiTextConfig(MentionEditUITextConfig config) {
      this.uiTextConfig = config;
      return this;
   }
}
