/*
 * Picks an emoji's display name for the device language, preferring the English entry from
 * displayNameLangs when the device language is English.
 */
package app.ui;

import android.os.Build;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.emoji.model.Emoji;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmojiNameUtils {
   @Nullable
   public static final String getEnglishName(@NotNull Emoji emoji) {
      // Returns the entry for the English language tag, or null if the map has no such entry.
      // Returns an empty string only when the map itself is absent.
      if (emoji.getDisplayNameLangs() != null) {
         return (String)emoji.getDisplayNameLangs().get(ViewUtils5.toLanguageTag(Locale.ENGLISH));
      }

      return "";
   }

   @NotNull
   public static final String getLocalizedName(@NotNull Emoji emoji) {
      // Sticker type 2 always yields an empty name.
      if (emoji.getStickerType() == 2) {
         return "";
      }

      String englishTag = ViewUtils5.toLanguageTag(Locale.ENGLISH);
      Locale locale;
      // From API 24 the first entry of the locale list is used; older versions read the single
      // locale field.
      if (Build.VERSION.SDK_INT >= 24) {
         ServiceLocator15.INSTANCE.ensureInitialized();
         locale = AppContextProvider2.getContext().getResources().getConfiguration().getLocales().get(0);
      } else {
         ServiceLocator15.INSTANCE.ensureInitialized();
         locale = AppContextProvider2.getContext().getResources().getConfiguration().locale;
      }

      String currentTag = "";
      if (locale != null) {
         currentTag = ViewUtils5.toLanguageTag(locale);
      }

      // Example: on an English device with no English entry, the code falls through to the plain
      // display name. On a non-English device with an empty display name, it returns the English
      // entry, which may be null.
      if (TextUtils.equals(englishTag, currentTag)) {
         String englishName = getEnglishName(emoji);
         if (!TextUtils.isEmpty(englishName)) {
            return englishName;
         }
      } else if (TextUtils.isEmpty(emoji.getDisplayName())) {
         return getEnglishName(emoji);
      }

      return emoji.getDisplayName();
   }
}
