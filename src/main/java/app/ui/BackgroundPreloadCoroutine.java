/*
 * Coroutine body that starts background-image preloading. It gathers background models from the
 * settings list, adding the preset list when the avatar feature gate is on. It keeps type-3 models
 * that have a non-null, non-empty image URL, then starts an asynchronous ARGB_8888 preload for
 * each URL with a BackgroundBitmapCallback attached. The body never suspends and returns Unit once
 * every request has been started.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.feed.model.story.BackgroundModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.story.utils.StoryNoteBackgroundHelper$preload$1",
   f = "StoryNoteBackgroundHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BackgroundPreloadCoroutine extends SuspendLambda implements Function2 {
   public BackgroundPreloadCoroutine(Continuation var1) {
      super(2, var1);
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      return (Continuation)(new BackgroundPreloadCoroutine(var2));
   }

   // Each invoke builds a fresh instance through create and runs it straight away, so no state
   // carries over between runs.
   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((BackgroundPreloadCoroutine)this.create(var1, (Continuation)var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      // Ensure.begin and Ensure.end bracket the whole body using the same label string.
      Ensure.begin("StoryNoteBackgroundHelper@8b57.preload$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Checks the incoming result before any work starts.
      ResultUtils.checkResult(var1);
      List var6 = ArrayUtils.asMutableList((Object[])StoryNoteBackgroundSettings.getBackgrounds());
      if (AvatarFeatureGate.isAvatarLuminousBackgroundEnabled()) {
         // Presets are appended after the settings entries without removing duplicates, so a URL
         // found in both lists is preloaded twice.
         ListUtils14.addAll(var6, (Object[])ThoughtBackgroundPresets.getBackgrounds());
      }

      // Keep only image backgrounds (type 3)
      ArrayList var7 = new ArrayList();
      Iterator var4 = var6.iterator();

      Object var5;
      while(var4.hasNext()) {
         var5 = var4.next();
         if (((BackgroundModel)var5).getBackgroundType() == 3) {
            var7.add(var5);
         }
      }

      ArrayList var8 = new ArrayList();
      var4 = var7.iterator();

      while(var4.hasNext()) {
         var5 = var4.next();
         String var9 = ((BackgroundModel)var5).getBackgroundImgUrl();
         if (var9 != null) {
            var8.add(var9);
         }
      }

      ArrayList var10 = new ArrayList();
      var4 = var8.iterator();

      while(var4.hasNext()) {
         var5 = var4.next();
         // An empty URL would pass the null check at 309, so it is dropped here before any request
         // is built.
         if (((CharSequence)var5).length() > 0) {
            var10.add(var5);
         }
      }

      Iterator var11 = var10.iterator();

      while(var11.hasNext()) {
         String var12 = (String)var11.next();
         // The parsed Uri goes to the callback, which stores the bitmap under it, while the raw
         // string is used to build the request.
         Uri var13 = UriProtector.parse(var12);
         ImageLoadRequest var14 = ImageRequestFactory4.newRequest(var12);
         var14.bitmapConfig = Bitmap.Config.ARGB_8888;
         var14.preloadAsyncWithListener((BitmapCallback12)(new BackgroundBitmapCallback(var13, var12)));
      }

      Unit var15 = Unit.INSTANCE;
      Ensure.end("StoryNoteBackgroundHelper@8b57.preload$1");
      return var15;
   }
}
