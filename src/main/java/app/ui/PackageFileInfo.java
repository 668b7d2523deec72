package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds package file entries in two places, a String-keyed map and a list. toString prints only
 * the list, under the label mFile.
 */
public final class PackageFileInfo {

   public final HashMap<String, PackageFileEntry> mFile = new HashMap<String, PackageFileEntry>();
   public final ArrayList<PackageFileEntry> lstok = new ArrayList<PackageFileEntry>();


   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TTAPkgInfo{mFile=");
      builder.append(this.lstok);
      builder.append('}');
      return builder.toString();
   }
}
