/*
 * Copies three captured values onto the TakoInteractGuideData passed to invoke: the first-round
 * suggestion source, the input text and the direct voice-talk flag. It runs as a one-argument
 * callback that returns Unit and calls no other setters.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.router.model.TakoInteractGuideData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractGuideDataUpdater extends LambdaBase implements Function1 {
   public final String firstRoundSugSource;
   public final String inputTextContent;
   public final boolean voiceTalkDirectly;
   
   public InteractGuideDataUpdater(String firstRoundSugSource, String inputTextContent, boolean voiceTalkDirectly) {
      super(1);
      this.firstRoundSugSource = firstRoundSugSource;
      this.inputTextContent = inputTextContent;
      this.voiceTalkDirectly = voiceTalkDirectly;
   }
   
   @Override
   public final Object invoke(Object o) {
      TakoInteractGuideData data = (TakoInteractGuideData)o;
      data.setFirstRoundSugSource(this.firstRoundSugSource);
      data.setInputTextContent(this.inputTextContent);
      data.setVoiceTalkDirectly(this.voiceTalkDirectly);
      return Unit.INSTANCE;
   }
}
