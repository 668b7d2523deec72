/*
 * Contract for a share helper: it answers questions about the share panel's mode, style and
 * visibility and about emoji in text, sends share events keyed by a business type with a result
 * callback and extras, and opens the share panel.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ShareContentHelper {

   boolean containEmoji(String text);

   int getPanelMode();

   int getPanelStyle();

   int getRepostIconRes();

   int getStyle();

   int indexOfKey(String key);

   boolean isDismissed();

   boolean isShareEnabled();

   boolean isShown();

   void hidePanel();

   boolean onlyEmoji(String text);

   void sendShareEvent(long businessType, ResultCallback13 resultCallback, Map extras);

   void sendShareEventNoResult(long businessType, ResultCallback13 resultCallback, Map extras);

   void sendShareEventWithType(long businessType, ResultCallback13 resultCallback, String subType, Map extras);

   /**
    * onDismiss is a Kotlin Function0<Unit>, so a Java lambda passed here must return
    * Unit.INSTANCE.
    */
   void showSharePanel(FragmentManager fragManager, long businessType, Map<String, String> extras, ResultCallback13 resultCallback, Function0<Unit> onDismiss);
}
