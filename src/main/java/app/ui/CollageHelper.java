/*
 * Static checks that decide whether the current album image can open the collage editor, plus a
 * converter from integer grid layouts to fractional cell parameters. getEnterResult reads the
 * previewed image from the edit model. It refuses that image if matchesImagePath ties it to the
 * path from getCameraLayoutPath, and lets existing collages through. Otherwise it applies
 * image-count limits. canEnterCollage is a separate gate that combines a setting with three model
 * checks. toCollageParam divides grid coordinates by the row and column counts.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo;
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CellIntParam;
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageIntParam;
import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.v4;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;
import kotlin.text.u;

public final class CollageHelper {
   public static final boolean canEnterCollage(VideoPublishEditModel model) {
      boolean result;
      // All four conditions must hold: the setting must be true and each of the three model checks
      // must return false.
      if ((Boolean)CobaltSetting.setting.getValue() && !v4.isStoryOnlyEntry(model) && !MusicLayoutUtils.isLayoutBlocked(model) && !ReEditImageExpKt.isReEditBlocked(model)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final String getCameraLayoutPath(VideoPublishEditModel model) {
      CameraLayoutModel layoutModel = model.creativeModel.cameraLayoutModel;
      if (layoutModel != null) {
         String compiledFilePath = layoutModel.compiledFilePath;
         String path = layoutModel.compiledFilePath;
         // The value returned is the result of a0.LJJLIIJ applied to the path, File.separator and
         // the path again.
         String layoutPath = path != null ? a0.LJJLIIJ(path, File.separator, path) : null;
         // That value is returned only when the compiled path is non-empty; a missing layout model
         // or a null or empty path yields null.
         if (compiledFilePath != null && compiledFilePath.length() != 0) {
            return layoutPath;
         }
      }

      return null;
   }

   public static final CollageEnterResult getEnterResult(VideoPublishEditModel model) {
      ImageAlbumData albumData = model.getImageAlbumData();
      if (albumData != null) {
         // The album data is fetched again at each stage, and a null at any point ends in
         // OTHER_DISABLE.
         int previewIndex = albumData.getCurrentPreviewIndex();
         albumData = model.getImageAlbumData();
         if (albumData != null) {
            List<SingleImageData> imageList = albumData.getImageList();
            if (imageList != null) {
               // A preview index outside the image list gives null here and so OTHER_DISABLE.
               SingleImageData current = (SingleImageData)ListUtils17.getOrNull(previewIndex, imageList);
               if (current != null) {
                  // The layout check comes before the collage check, so an image matching the
                  // camera layout path is refused even if it carries collage info.
                  if (matchesImagePath(current, getCameraLayoutPath(model))) {
                     return CollageEnterResult.NOT_SUPPORT_LAYOUT;
                  }

                  // An image that is already a collage may be entered without the count limits
                  // below.
                  if (current.getCollageInfo() != null) {
                     return CollageEnterResult.ENTER;
                  }

                  ImageAlbumData countData = model.getImageAlbumData();
                  int count = 0;
                  if (countData != null) {
                     List<SingleImageData> images = countData.getImageList();
                     // 35 or more images in the album block entry, counting every image, collage
                     // or not.
                     if (images != null && images.size() >= 35) {
                        return CollageEnterResult.EXCEED_MAX_IMAGE_COUNT;
                     }
                  }

                  countData = model.getImageAlbumData();
                  if (countData != null) {
                     List<SingleImageData> images = countData.getImageList();
                     if (images != null) {
                        String layoutPath = getCameraLayoutPath(model);
                        if (!images.isEmpty()) {
                           // The check ++count < 0 throws if the counter overflows int.
                           count = 0;

                           // counts images that are neither collages nor the camera layout output
                           for (SingleImageData image : images) {
                              if (image.getCollageInfo() == null && !matchesImagePath(image, layoutPath) && ++count < 0) {
                                 ListUtils16.throwIndexOverflow();
                                 throw null;
                              }
                           }
                        }
                     }
                  }

                  // With the setting on, zero or one eligible image returns NEED_MORE_PHOTO.
                  // Example: a plain photo plus one collage counts 1 and is refused. With the
                  // setting off, any count enters.
                  if ((Boolean)ConfigSetting56.setting.getValue() && count <= 1) {
                     return CollageEnterResult.NEED_MORE_PHOTO;
                  }

                  return CollageEnterResult.ENTER;
               }
            }
         }

         return CollageEnterResult.OTHER_DISABLE;
      } else {
         return CollageEnterResult.OTHER_DISABLE;
      }
   }

   /**
    * Returns false for a null layoutPath. Otherwise it returns true when u.LJIILLIIL, called with
    * false, holds for layoutPath and either the image's source path or its template's original
    * image path.
    */
   public static final boolean matchesImagePath(SingleImageData image, String layoutPath) {
      boolean result = false;
      if (layoutPath != null) {
         if (u.LJIILLIIL(image.getSrcImageInfo().getPath(), layoutPath, false)) {
            result = true;
         } else {
            PhotoTemplateInfo templateInfo = image.getPhotoTemplateInfo();
            // An image with no template, no original image or no path falls through as not
            // matching.
            if (templateInfo == null) {
               return result;
            }

            SrcImageInfo originalImage = templateInfo.getOriginalImage();
            if (originalImage == null) {
               return result;
            }

            String path = originalImage.getPath();
            if (path == null) {
               return result;
            }

            result = u.LJIILLIIL(path, layoutPath, false);
         }
      }

      return result;
   }

   /**
    * Example: in a 2-row, 3-column grid, a cell at x 1, y 0 with width 2 and height 1 becomes x
    * 1/3, y 0, width 2/3, height 0.5. Rotation is always 0.
    */
   public static CollageParam toCollageParam(CollageIntParam param) {
      float rows = (float)param.getRows();
      float cols = (float)param.getCols();
      List<CellIntParam> cells = param.getCells();
      ArrayList<CellParam> cellParams = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(cells, 10));

      for (CellIntParam cell : cells) {
         cellParams.add(new CellParam((float)cell.getX() / cols, (float)cell.getY() / rows, (float)cell.getWidth() / cols, (float)cell.getHeight() / rows, 0.0F));
      }

      return new CollageParam(param.getCollageId(), cellParams);
   }
}
