/*
 * Appends a selected live emote to a SpannableStringBuilder through the fragment of one of two
 * callback types, chosen by kind. first holds the callback, second holds the EmoteModel, and the
 * argument is the builder that receives the text. Every kind, including unknown ones, returns null
 * instead of Unit.
 */
package Y;

import app.ui.LiveEmoteSelectCallback;
import app.ui.LiveEmoteSelectCallbackAlt;

import android.text.SpannableStringBuilder;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

import kotlin.jvm.functions.Function1;

// 合并的 lambda：按 kind 选择执行哪一段逻辑。
public class AObjectS319S0200000_34 implements Function1 {
  public final int kind;
  public Object first;
  public Object second;

  public AObjectS319S0200000_34(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        LiveEmoteSelectCallbackAlt liveEmoteSelectCallbackAlt = (LiveEmoteSelectCallbackAlt) this.first;
        EmoteModel emoteModel = (EmoteModel) this.second;
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) obj;
        // The builder is changed in place; nothing is returned to the caller.
        liveEmoteSelectCallbackAlt.fragment.appendEmoteTo(emoteModel, spannableStringBuilder);
        return null;
      case 1:
        // Same steps as kind 0, but through the other callback type.
        LiveEmoteSelectCallback liveEmoteSelectCallback = (LiveEmoteSelectCallback) this.first;
        EmoteModel emoteModel2 = (EmoteModel) this.second;
        SpannableStringBuilder spannableStringBuilder2 = (SpannableStringBuilder) obj;
        liveEmoteSelectCallback.fragment.appendEmoteTo(emoteModel2, spannableStringBuilder2);
        return null;
      default:
        return null;
    }
  }
}
