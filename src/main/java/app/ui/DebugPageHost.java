/*
 * Builds a debug mix-layout page from DebugParams. The constructor copies the top-level entries of
 * a JSON data string into the page's common data. It then registers card classes, named in a JSON
 * card map, with the page presenter. Each visibility change launches a DebugPreviewDslRequest
 * coroutine, and addFragment shows a DebugPreviewFragment that points back to this host. Checked
 * exceptions from JSON parsing leave the constructor unwrapped through sneakyThrow.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.debug.DebugPreviewFragment;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.debug.MixLayoutDebugPreviewActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;

import org.json.JSONObject;

public final class DebugPageHost extends BaseMixPageHost {
   public final DebugParams config;

   public DebugPageHost(MixLayoutDebugPreviewActivity activity, DebugParams params) {
      super(activity, "mix_layout_debug_page");
      try {
         this.config = params;
         // An empty dataJson skips the copy. Malformed JSON throws JSONException out of the
         // constructor.
         if (params.dataJson.length() != 0) {
            // A LinkedHashMap keeps the JSON key order when the entries are handed to putAllData.
            HashMap<String, Object> data = new LinkedHashMap<>();
            JSONObject dataObject = new JSONObject(params.dataJson);
            Iterator<String> dataKeys = dataObject.keys();

            while (dataKeys.hasNext()) {
               String key = dataKeys.next();
               Object value = dataObject.opt(key);
               // opt gives null only for a missing key; a JSON null arrives as JSONObject.NULL and
               // is still copied.
               if (value != null) {
                  data.put(key, value);
               }
            }

            MixDataHelper.putAllData(this.getCommonData(), data);
         }

         if (this.config.cardMap.length() != 0) {
            JSONObject cardObject = new JSONObject(this.config.cardMap);
            Iterator<String> cardKeys = cardObject.keys();

            while (cardKeys.hasNext()) {
               String cardName = cardKeys.next();
               // optString yields "" for a missing key and turns non-string values into text; an
               // empty class name skips the card.
               String className = cardObject.optString(cardName);
               if (className.length() != 0) {
                  // Only classes that are mix page cards get registered; lookup failures are ignored
                  try {
                     Class<MixPageCard> cardType = MixPageCard.class;
                     // Example: {"score":"a.b.ScoreCard"} registers a.b.ScoreCard under the name
                     // "score" when it extends MixPageCard. A failed lookup only skips that entry,
                     // not the rest of the map.
                     Class cardClass = Class.forName(className);
                     if (cardType.isAssignableFrom(cardClass)) {
                        this.getMixPage().getPresenter().registerCard(cardName, cardClass, null);
                     }

                     ResultCompat.constructor_impl(Unit.INSTANCE);
                  } catch (Throwable e) {
                     ResultCompat.constructor_impl(new ResultFailure(e));
                  }
               }
            }
         }
      } catch (Throwable thrown) {
         // Any Throwable, including a JSONException from either parse, propagates from the
         // constructor as is.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void onVisibilityChanged(boolean visible) {
      // Runs on every visibility change, whatever the flag, starting a new request coroutine on
      // the page's scope with the default dispatcher.
      CoroutineLauncher.launch(this.getMixPage().getScopeProvider(), AppDispatchers.DEFAULT, null, new DebugPreviewDslRequest(this, null), 2);
   }

   @Override
   public final void addFragment(FragmentManager manager) {
      DebugPreviewFragment fragment = new DebugPreviewFragment();
      // The host is set and recorded through setFragment before show, so the fragment already
      // holds this host when it is shown.
      fragment.host = this;
      this.setFragment(fragment);
      fragment.show(manager, "");
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
