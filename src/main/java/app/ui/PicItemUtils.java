/*
 * Reads and writes the fields of a TakoMixPicItem by branching on its type to the matching
 * sub-object. Types 0, 1 and 2 map to the insite, Lemon8 and key-frame pictures, which are the
 * only ones with aweme data. Image lookup also covers types 3, 4 and 5, the outsite, brand and
 * op-push pictures. The file also serializes image lists to a JSON string and separates a feed's
 * hint text from its visible text.
 */
package app.ui;

import com.google.gson.h;
import com.google.gson.n;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixBrandPic;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixInsitePic;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixKeyFramePic;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixLemon8Pic;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixOpPushPic;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixOutsitePic;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixPicItem;

import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class PicItemUtils {
   /**
    * Returns the cached aweme of the type's sub-object; type 3 or higher, or a missing sub-object,
    * gives null.
    */
   public static final Aweme getAweme(TakoMixPicItem item) {
      int type = item.type;
      if (type != 0) {
         if (type != 1) {
            if (type == 2) {
               TakoMixKeyFramePic keyFramePic = item.keyFramePic;
               if (keyFramePic != null) {
                  return keyFramePic.awemeCache;
               }
            }
         } else {
            TakoMixLemon8Pic lemon8Pic = item.lemon8Pic;
            if (lemon8Pic != null) {
               return lemon8Pic.awemeCache;
            }
         }
      } else {
         TakoMixInsitePic insitePic = item.insitePic;
         if (insitePic != null) {
            return insitePic.awemeCache;
         }
      }

      return null;
   }

   public static final String getAwemeId(TakoMixPicItem item) {
      int type = item.type;
      // Follows the same type mapping as getAweme, so an outsite or brand item has no aweme id.
      String awemeId = null;
      if (type != 0) {
         if (type != 1) {
            if (type == 2) {
               TakoMixKeyFramePic keyFramePic = item.keyFramePic;
               if (keyFramePic != null) {
                  awemeId = keyFramePic.awemeId;
               }
            }
         } else {
            TakoMixLemon8Pic lemon8Pic = item.lemon8Pic;
            if (lemon8Pic != null) {
               return lemon8Pic.awemeId;
            }
         }
      } else {
         TakoMixInsitePic insitePic = item.insitePic;
         if (insitePic != null) {
            return insitePic.awemeId;
         }
      }

      return awemeId;
   }

   /**
    * Covers types 0 through 5; an unknown type such as 6, or a null sub-object for a known type,
    * returns null.
    */
   public static final BaseImage getImage(TakoMixPicItem item) {
      int type = item.type;
      BaseImage image = null;
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               if (type != 3) {
                  if (type != 4) {
                     if (type == 5) {
                        TakoMixOpPushPic opPushPic = item.opPushPic;
                        if (opPushPic != null) {
                           image = opPushPic.image;
                        }
                     }
                  } else {
                     TakoMixBrandPic brandPic = item.brandPic;
                     if (brandPic != null) {
                        return brandPic.image;
                     }
                  }
               } else {
                  TakoMixOutsitePic outsitePic = item.outsitePic;
                  if (outsitePic != null) {
                     return outsitePic.image;
                  }
               }
            } else {
               TakoMixKeyFramePic keyFramePic = item.keyFramePic;
               if (keyFramePic != null) {
                  return keyFramePic.image;
               }
            }
         } else {
            TakoMixLemon8Pic lemon8Pic = item.lemon8Pic;
            if (lemon8Pic != null) {
               return lemon8Pic.image;
            }
         }
      } else {
         TakoMixInsitePic insitePic = item.insitePic;
         if (insitePic != null) {
            return insitePic.image;
         }
      }

      return image;
   }

   /**
    * Each image becomes an n object with keys image_uri, image_source, image_url, image_width and
    * image_height, added to the h array in list order.
    */
   public static final String toJson(List<BaseImage> images) {
      h array = new h();

      // A throwable inside the loop is caught, and the string still holds every object added
      // before the failure.
      try {
         for (BaseImage image : images) {
            n object = new n();
            object.LJJII("image_uri", image.getUri());
            object.LJJII("image_source", image.getImageSource());
            String url = CollectionExtensions.firstOrNull(image.getUrlList());
            // Only the first URL is kept, and an empty or null-first list gives an empty string.
            if (url == null) {
               url = "";
            }

            object.LJJII("image_url", url);
            // These integer setters take the value first and the key second, the reverse of the
            // string setter above.
            object.LJJIFFI(image.getWidth(), "image_width");
            object.LJJIFFI(image.getHeight(), "image_height");
            array.LJJ(object);
         }

         Result2.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
         Result2.constructor_impl(new ResultFailure(e));
      }

      return array.toString();
   }

   public static final boolean isHintOnly(TakoMixFeed feed) {
      // The feed counts as hint only when its text minus the hint is empty, the hint itself passes
      // StringParser.isNotEmpty, and thinkContent is null or empty. For example, text "Ask me"
      // with hint "Ask me" and no think content gives true.
      if (getTrimmedText(feed).length() == 0 && StringParser.isNotEmpty(feed != null ? feed.hintInText : null)) {
         if (feed != null) {
            String thinkContent = feed.thinkContent;
            if (thinkContent != null && thinkContent.length() != 0) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   public static final String getTrimmedText(TakoMixFeed feed) {
      if (feed != null) {
         String text = feed.text;
         if (text != null) {
            // Every occurrence of the hint is removed case-sensitively, and surrounding whitespace
            // is kept; "Hello hint" with hint "hint" yields "Hello ".
            String trimmed = StringsKt.replace(text, feed.hintInText, "", false);
            if (trimmed != null) {
               return trimmed;
            }
         }
      }

      return "";
   }

   /**
    * Mirrors getAweme: only types 0 to 2 with a present sub-object receive the aweme, and all
    * other items are left unchanged.
    */
   public static final void setAweme(TakoMixPicItem item, Aweme aweme) {
      int type = item.type;
      if (type != 0) {
         if (type != 1) {
            if (type == 2) {
               TakoMixKeyFramePic keyFramePic = item.keyFramePic;
               if (keyFramePic != null) {
                  keyFramePic.awemeCache = aweme;
               }
            }
         } else {
            TakoMixLemon8Pic lemon8Pic = item.lemon8Pic;
            if (lemon8Pic != null) {
               lemon8Pic.awemeCache = aweme;
            }
         }
      } else {
         TakoMixInsitePic insitePic = item.insitePic;
         if (insitePic != null) {
            insitePic.awemeCache = aweme;
         }
      }

   }
}
