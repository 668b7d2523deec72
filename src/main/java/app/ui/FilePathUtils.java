package app.ui;

import java.io.File;

import kotlin.text.u;

public final class FilePathUtils {
   /**
    * File.separator is appended only when the u.LJIILLIIL check of path against it fails.
    * Otherwise the path is returned as is.
    */
   public static final String withTrailingSeparator(String path) {
      String separator = File.separator;
      if (!u.LJIILLIIL(path, separator, false)) {
         path = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(path).append(separator));
      }

      return path;
   }
}
