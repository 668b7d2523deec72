/*
 * Static helpers used around comment audio. They resample a list of sample values to a set length
 * with smoothing, map a duration to a bucket number, read the media stream volume as a fraction of
 * its maximum, and build a cache key for a comment. The last volume ratio and the time it was read
 * live in two static fields that refreshVolumeRatio overwrites on each call.
 */
package app.ui;

import android.app.Activity;
import android.media.AudioManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.comment.model.AudioCommentModel;
import com.ss.android.ugc.aweme.comment.model.AudioCommentModelKt;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

public final class CommentAudioUtils {
   /**
    * Holds the last ratio computed by refreshVolumeRatio, and is null until the first call.
    */
   public static Float cachedVolume;
   /**
    * Holds the wall-clock time in ms of the last volume read, and is 0 until the first call.
    */
   public static long lastCheckTime;

   // Linearly resamples the values to count points, then applies exponential smoothing.
   public static List resampleAndSmooth(int count, List values) {
      float[] samples = ListUtils10.toFloatArray(values);
      // Zero or one sample is returned as is, since there is nothing to interpolate.
      if (samples.length <= 1) {
         return ArrayUtils.toFloatList(samples);
      }
      // A target count of 1 or less yields only the first sample.
      if (count <= 1) {
         return Collections.singletonList(ArrayUtils.firstFloat(samples));
      }
      ArrayList<Float> resampled = new ArrayList<>();
      resampled.add(Float.valueOf(ArrayUtils.firstFloat(samples)));
      // step is the share of the 0..1 range covered by one gap between input samples. With 5
      // samples it is 0.25.
      float step = 1.0F / (samples.length - 1);
      int lastIndex = count - 1;
      int index = 1;
      while (true) {
         float offset = 0.0F;
         if (index >= lastIndex) {
            break;
         }
         // position maps the output index into 0..1, and segment is the input gap it falls in,
         // clamped so segment+1 stays in range. Example: with 5 samples, count 9 and index 3,
         // position is 0.375, segment 1, remainder 0.125 and fraction 0.5, so the value lies
         // halfway between samples[1] and samples[2].
         float position = (float) index / lastIndex;
         int segment = MathUtils4.clamp((int) (position / step), 0, samples.length - 2);
         float remainder = position - segment * step;
         // A negative remainder is treated as 0, so fraction never drops below 0.
         if (!(remainder < 0.0F)) {
            offset = remainder;
         }
         float fraction = offset / step;
         float start = samples[segment];
         resampled.add(Float.valueOf(start + fraction * (samples[segment + 1] - start)));
         index++;
      }
      if (samples.length == 0) {
         throw new NoSuchElementException("Array is empty.");
      }
      // The first and last outputs are the exact end samples, giving count values in total.
      resampled.add(Float.valueOf(samples[samples.length - 1]));
      // weight evaluates to 0.5, so each smoothed value is the mean of the new value and the
      // previous smoothed value.
      float weight = Math.max(0.0F, Math.min(1.0F, 0.5F));
      ArrayList<Float> smoothed = new ArrayList<>();
      // The smoothed list is seeded with 0, so it holds count + 1 entries, and its first real
      // entry is half the first sample.
      smoothed.add(Float.valueOf(0.0F));
      for (Number value : resampled) {
         smoothed.add(Float.valueOf(value.floatValue() * weight
               + (1 - weight) * ((Number) ListProtector.get(smoothed, smoothed.size() - 1)).floatValue()));
      }
      ListUtils14.normalizeList(smoothed);
      return smoothed;
   }

   public static int getTimeBucket(long millis) {
      // Rounds to the nearest second, with 500 ms rounding up.
      int seconds = (int) ((millis + 500) / 1000);
      if (seconds <= 0) {
         return 0;
      }
      // 1–10 s map to 5–14. 11–20 s map to 14–19 in two-second steps. Above 20 s the result steps
      // by ten seconds, capped at 60 s, up to 23. Example: 15 400 ms rounds to 15 s, which gives
      // (15-10)/2+14 = 16.
      if (seconds <= 10) {
         return seconds + 4;
      }
      if (seconds <= 20) {
         return (seconds - 10) / 2 + 14;
      }
      return (Math.min(seconds, 60) - 20) / 10 + 19;
   }

   public static Float refreshVolumeRatio() {
      long elapsed = System.currentTimeMillis() - lastCheckTime;
      int comparison = elapsed < 500L ? -1 : elapsed == 500L ? 0 : 1;
      // The audio service comes from the top host's activity. With no host, no activity or no
      // AudioManager, the ratio falls back to 0 / 1 = 0.
      ScenePageHost host = ActivityStack2.getTopHost();
      AudioManager audioManager = null;
      Activity activity;
      Object service;
      if (host != null && (activity = host.getActivity()) != null) {
         service = ViewUtils5.getSystemService(activity, "audio");
      } else {
         service = null;
      }
      if (service instanceof AudioManager) {
         audioManager = (AudioManager) service;
      }
      float maxVolume;
      float volume;
      if (audioManager != null) {
         // Stream 3 is AudioManager.STREAM_MUSIC.
         maxVolume = ViewUtils5.getStreamMaxVolume(audioManager, 3);
         volume = audioManager.getStreamVolume(3);
      } else {
         maxVolume = 1.0F;
         volume = 0.0F;
      }
      // Stores the ratio and the read time for later readers of the static fields.
      cachedVolume = volume / maxVolume;
      lastCheckTime = System.currentTimeMillis();
      return cachedVolume;
   }

   /**
    * The key is the audio play id followed by the hash code of the string made from enter-from,
    * the aweme id and the current sort type. A null play id or aweme id is appended as the text
    * null.
    */
   public static String buildCommentKey(Comment comment, CommentContextSource source) {
      AudioCommentModel model = CommentUtils2.parseAudioModel(comment != null ? comment.getAudioStruct() : null);
      StringBuilder keyBuilder = StringBuilderUtils.newBuilder().append(model != null ? AudioCommentModelKt.getPlayId(model) : null);
      StringBuilder sourceBuilder = StringBuilderUtils.newBuilder().append(CommentContextSourceKt.enterFrom(source));
      Aweme aweme = CommentContextSourceKt.aweme(source);
      return StringBuilderUtils.buildString(keyBuilder.append(StringBuilderUtils.buildString(sourceBuilder.append(aweme != null ? aweme.getAid() : null)
            .append(source != null ? source.getCurrSortType() : null)).hashCode()));
   }
}
