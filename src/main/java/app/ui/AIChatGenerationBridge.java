/*
 * Contract for the generated-chat feature. It covers an enabled check, URL and parameter building,
 * cache clearing, a data fetch, page and source names, opening the chat or a dialog through a
 * FragmentManager, and reporting a consumption model.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenConsumptionModel;

import java.util.Map;

import kotlin.Unit;

public interface AIChatGenerationBridge {
   boolean isEnabled();

   String buildUrl(String str, String str2);

   Map<String, String> buildParams(String str, String str2);

   void clearCache();

   /**
    * Uses the Kotlin suspend-function shape: a trailing continuation parameter and an Object
    * return that carries either the result or the suspension marker.
    */
   Object fetchChatData(String str, String str2, SuspendContinuation<? super Unit> continuation);

   String getPageName();

   String getSourceName();

   void openChat(Context context, String str, FragmentManager fragmentManager, String str2, String str3, boolean z);

   void reportConsumption(GenConsumptionHost genConsumptionHost, AIChatGenConsumptionModel aIChatGenConsumptionModel);

   void showDialog(String str, FragmentManager fragmentManager, String str2, String str3, boolean z);
}
