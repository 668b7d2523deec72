/*
 * Lookup tables, one per enum, indexed by ordinal, that map chosen constants to small case numbers
 * 1 and 2 for switch branching. Publisher state maps connecting and success; the audio and video
 * local-state tables map first frame encoded and first frame sent. Every other ordinal keeps 0.
 * Each table is sized from the enum's values() at class load.
 */
package app.ui;

import com.ss.lyrax.publisher.LyraxPublisherState;
import com.ss.lyrax.stream.LyraxAudioLocalState;
import com.ss.lyrax.stream.LyraxVideoLocalState;

public final class PublisherStateSwitchMap {
   public static final int[] $SwitchMap$com$ss$lyrax$publisher$LyraxPublisherState;
   public static final int[] $SwitchMap$com$ss$lyrax$stream$LyraxAudioLocalState;
   public static final int[] $SwitchMap$com$ss$lyrax$stream$LyraxVideoLocalState;

   static {
      int[] publisherStates = new int[LyraxPublisherState.values().length];

      // Each assignment has its own catch so a constant absent from the enum at runtime leaves
      // only its slot at 0 while the rest still load.
      try {
         publisherStates[LyraxPublisherState.CONNECTING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         publisherStates[LyraxPublisherState.SUCCESS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$ss$lyrax$publisher$LyraxPublisherState = publisherStates;

      int[] audioStates = new int[LyraxAudioLocalState.values().length];

      try {
         audioStates[LyraxAudioLocalState.FIRST_FRAME_ENCODED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         audioStates[LyraxAudioLocalState.FIRST_FRAME_SENT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$ss$lyrax$stream$LyraxAudioLocalState = audioStates;

      int[] videoStates = new int[LyraxVideoLocalState.values().length];

      try {
         videoStates[LyraxVideoLocalState.FIRST_FRAME_ENCODED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         videoStates[LyraxVideoLocalState.FIRST_FRAME_SENT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$ss$lyrax$stream$LyraxVideoLocalState = videoStates;
   }
}
