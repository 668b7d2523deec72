/*
 * Callback that fills in the emote poll description when an event arrives. On a non-null event it
 * shows the container, loads and caches the poll state from the scope's source registry, then sets
 * the title from the options' default package name and the subtitle from a plural string formatted
 * with the count 5. A null event leaves the views untouched; the return is Unit either way.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.assem.EmotePollDescriptionAssem;
import com.bytedance.assem.arch.core.UIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.sub.UserEmotePollOptionsResponse;

public final class EmotePollDescriptionBinder extends LambdaBase implements Function2 {
   public final EmotePollDescriptionAssem assem;

   public EmotePollDescriptionBinder(EmotePollDescriptionAssem assem) {
      super(2);
      this.assem = assem;
   }

   @Override
   public final Object invoke(Object receiver, Object value) {
      UIAssem uiAssem = (UIAssem)receiver;
      ResultHolder event = (ResultHolder)value;
      if(event != null) {
         ((Boolean)event.value).booleanValue();
         EmotePollDescriptionAssem descriptionAssem = this.assem;
         LiveUtilsKt.setVisible(uiAssem.getContainerView());
         // The lookup runs only while pollRecord is null, so a found state is reused; if no source
         // exists, null is stored and the lookup repeats on the next event.
         if(descriptionAssem.pollRecord == null) {
            SourceHolder source = SourceRegistry.find(AbilityRegistry.getScope(descriptionAssem), "source_default_key", EmotePollState.class, null);
            EmotePollState pollState;
            if(source != null) {
               pollState = (EmotePollState)source.getSource();
            } else {
               pollState = null;
            }

            descriptionAssem.pollRecord = pollState;
         }

         UserEmotePollOptionsResponse.Data options = null;
         EmotePollState record = descriptionAssem.pollRecord;
         if(record != null) {
            options = record.pollOptions;
         }

         String packageName;
         if(options != null) {
            packageName = options.defaultPackageName;
         } else {
            packageName = null;
         }

         // Falls back to an empty string when record, options or defaultPackageName is null, so
         // the title format always gets an argument.
         if(packageName == null) {
            packageName = "";
         }

         TextView textView = descriptionAssem.titleView;
         if(textView != null) {
            textView.setText(DisplayUtils3.getStringFormatted(com.ss.android.ugc.tiktok.lite.R.string.v1h, packageName));
         }

         textView = descriptionAssem.subtitleView;
         if(textView != null) {
            textView.setText(DisplayUtils3.getQuantityStringFormatted(com.ss.android.ugc.tiktok.lite.R.plurals.u0, 5, Integer.valueOf(5)));
         }
      }

      return Unit.INSTANCE;
   }
}
