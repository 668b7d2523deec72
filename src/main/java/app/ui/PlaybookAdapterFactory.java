/*
 * Builds the tag-row adapter for a playbook holder: a fresh EmoteAdapter3 whose
 * PlaybookTagInfoItem rows get view holders that send clicks to a PlaybookTagClickListener.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlaybookAdapterFactory extends LambdaBase implements Function0 {
   public final PlaybookPolymerizationHolder holder;

   public PlaybookAdapterFactory(PlaybookPolymerizationHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      Class itemClass = PlaybookTagInfoItem.class;
      EmoteAdapter3 adapter = new EmoteAdapter3();
      PlaybookPolymerizationHolder holder = this.holder;
      // The click listener gets this same adapter so it can change row selection flags and refresh
      // rows.
      adapter.register(itemClass, new PlaybookTagViewHolderFactory(new PlaybookTagClickListener(holder, adapter)));
      return adapter;
   }
}
