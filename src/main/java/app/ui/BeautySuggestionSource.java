/*
 * Contract for the data behind beauty suggestions. Its suspending methods, the ones that take a
 * Continuation, load effect groups, check readiness, upload a cover bitmap and request a
 * suggestion. The suggestion result is an ApiResult2 typed to hold either a Throwable or the
 * response data. Its plain methods read cached effects and tags, look up an effect by id, and
 * select or apply effects.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.live.base.model.user.CoverImageModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;

import kotlin.Unit;

import webcast.api.anchor_tool.EffectBeautySuggestionResponse;

public interface BeautySuggestionSource {
   List<EffectGroup<LiveEffect>> getEffects();

   Object isReady(Continuation<? super Boolean> continuation);

   Object loadEffects(Continuation<? super List<EffectGroup<LiveEffect>>> continuation);

   Object loadEffectState();

   List<String> getBeautyTags();

   Object uploadCover(Bitmap bitmap, Continuation<? super CoverImageModel> continuation);

   Unit applyList(List effects);

   Object requestBeautySuggestion(String first, String second, String third,
         Continuation<? super ApiResult2<? extends Throwable, ? extends EffectBeautySuggestionResponse.ResponseData>> continuation);

   LiveEffect getEffectById(long id);

   void setSelectedEffect(LiveEffect effect);
}
